package unnamed;


/**
 * Reports the non-fatal errors that the paywall screens catch and go on from: writes them to logcat
 * under this reporter's tag.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Logger.error(TAG, String.valueOf(error.getMessage()), error);
    }
}
