/*
 * Base for a Firebase messaging service that gets its dependencies from a component.
 * generatedComponent creates one ComponentManager lazily and delegates to it. onCreate uses that
 * component once to fill PushMessageService's fields, then calls the platform's onCreate.
 */
package app.push;

import injection.SingletonComponentImpl;






import com.google.firebase.messaging.FirebaseMessagingService;

import nu.veldezo.event_core.feature.push.PushMessageService;

import managers.ComponentManager;

import components.GeneratedComponentHolder;


public abstract class BasePushService extends FirebaseMessagingService implements GeneratedComponentHolder {

    /**
     * Volatile, so a thread that skips the lock in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked: the second null test inside the lock stops two threads from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!injected) {
            injected = true;
            // The running instance must be a PushMessageService; for any other subclass this cast
            // throws ClassCastException.
            PushMessageService pushService = (PushMessageService) this;
            // The service's component is the application's (see ComponentManager).
            SingletonComponentImpl appComponent = (SingletonComponentImpl) generatedComponent();
            pushService.moshi = appComponent.moshiProvider.get();
            pushService.livePassingDao = appComponent.livePassingDaoProvider.get();
            pushService.eventRepository = appComponent.eventRepositoryProvider.get();
            pushService.participantsRepository = appComponent.participantsRepositoryProvider.get();
            pushService.settingsRepository = appComponent.pushTokenSyncConfigProvider.get();
            pushService.analyticsTracker = appComponent.notificationRepositoryProvider.get();
        }
        // Injection runs before super.onCreate, so the fields are already set when the platform's
        // startup continues.
        super.onCreate();
    }
}
