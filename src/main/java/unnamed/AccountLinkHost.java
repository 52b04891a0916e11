package unnamed;

/**
 * What the app that hosts the account link screen tells it: the device kind, and its start and stop.
 */
public interface AccountLinkHost {

    interface LifecycleListener {
        void onStart();

        void onStop();
    }

    interface DeviceProvider {
        boolean isTablet();
    }
}
