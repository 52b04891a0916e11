package unnamed;

/**
 * The listeners that a host may hang on the older Java paywall screen.
 */
public final class PaywallCallbacks {
    private PaywallCallbacks() {
    }

    /**
     * Told when the paywall screen is created, resumed and destroyed.
     */
    public interface LifecycleListener {
        void onCreate();

        void onResume();

        void onDestroy();
    }

    /**
     * Told when the paywall screen becomes visible and when it is hidden.
     */
    public interface VisibilityListener {
        void onStart();

        void onStop();
    }
}
