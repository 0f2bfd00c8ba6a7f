package sdk.insert.io.actions;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

/**
 * An insert shown on screen. Its animation manager tells when the closing animation has ended;
 * its timeout closes it unless cancelled (a playing video cancels it).
 */
public class VisualInsert extends InsertAction {

    public final AnimationManager mAnimationManager = new AnimationManager();
    public Subscription mTimeoutSubscription;

    public VisualInsert(int id, InsertActionConfiguration configuration) {
        super(InsertActions.VISUAL.type, configuration);
        mId = id;
    }

    public AnimationManager getAnimationManager() {
        return mAnimationManager;
    }

    public void cancelTimeout(boolean cancel) {
        if (cancel && mTimeoutSubscription != null) {
            mTimeoutSubscription.unsubscribe();
            mTimeoutSubscription = null;
        }
    }

    public static final class AnimationManager {
        public final BehaviorSubject<Boolean> mFinished = BehaviorSubject.create(false);

        public Observable<Boolean> getFinishedAnimationObservable() {
            return mFinished.asObservable();
        }
    }
}
