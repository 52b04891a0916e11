package unnamed;


/**
 * The paywall's logger: writes a failure and its cause to logcat under the caller's tag.
 */
public final class PaywallLogger {
    private PaywallLogger() {
    }

    public static void log(String tag, String message, Throwable error) {
        Logger.error(tag, message, error);
    }
}
