package sdk.insert.io.events;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Keeps the app's activities as the SDK saw them and which of them the setup configures view
 * changes for. Inited once the setup has been applied.
 */
public final class EventsManager {

    private static final EventsManager instance = new EventsManager();
    public static final BehaviorSubject<Boolean> inited = BehaviorSubject.create(false);

    public final Map<String, ActivityModel> mActivityModels = new ConcurrentHashMap<>();
    public final Set<String> mViewManipulationActivities = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    public static EventsManager getInstance() {
        return instance;
    }

    public static boolean isInited() {
        return inited.getValue();
    }

    public static Observable<Boolean> isInitedObservable() {
        return inited.asObservable();
    }

    /**
     * Names are the activities' local class names, as the SDK's filters look them up.
     */
    public void init(Iterable<String> viewManipulationActivities) {
        mViewManipulationActivities.clear();
        for (String name : viewManipulationActivities) {
            mViewManipulationActivities.add(name);
        }
        inited.onNext(true);
    }

    public void registerActivity(Activity activity) {
        String name = activity.getLocalClassName();
        if (!mActivityModels.containsKey(name)) {
            mActivityModels.put(name, new ActivityModel(name));
        }
    }

    public ActivityModel getActivityModelByName(String name) {
        return mActivityModels.get(name);
    }

    public boolean hasViewManipulationsForActivity(String name) {
        return mViewManipulationActivities.contains(name);
    }
}
