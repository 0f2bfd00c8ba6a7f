package sdk.insert.io.listeners;

import rx.subjects.PublishSubject;

/**
 * Tells the SDK's views that the device configuration (e.g. orientation) changed.
 */
public final class InsertListenerManager {

    private static final InsertListenerManager instance = new InsertListenerManager();

    public final PublishSubject<Boolean> mConfigurationChanges = PublishSubject.create();

    public static InsertListenerManager getInstance() {
        return instance;
    }

    public void handleConfigurationChange() {
        mConfigurationChanges.onNext(true);
    }
}
