package com.solrotix.fantasy.lm.util.error;

import android.content.Context;
import android.widget.Toast;

/**
 * Class UserErrorReporter
 * <p/>
 * Reports error messages to the user, optionally as a toast.
 */
public class UserErrorReporter {

    /**
     * Every toast from this class uses the short duration.
     */
    private static final int TOAST_LENGTH = Toast.LENGTH_SHORT;

    /**
     * Stub for reporting an exception; does nothing.
     *
     * @param context
     * @param e
     */
    public static void reportError(Context context, Exception e) {
    }

    /**
     * Report an error using a string resource and a toast
     *
     * @param context
     * @param displayToast
     * @param stringId
     * @param arguments
     */
    public static void reportError(Context context, boolean displayToast, int stringId, Object... arguments) {
        // A null context reports nothing and shows no toast.
        if (context != null) {
            String errorMsg = null;

            // Without format arguments the plain string is fetched, so a resource holding a
            // literal '%' is not run through the formatter.
            if (arguments != null && arguments.length > 0) {
                errorMsg = context.getResources().getString(stringId, arguments);
                if (displayToast) {
                    Toast.makeText(context, errorMsg, TOAST_LENGTH).show();
                }
            }
            else {
                errorMsg = context.getResources().getString(stringId);
                if (displayToast) {
                    Toast.makeText(context, errorMsg, TOAST_LENGTH).show();
                }
            }
        }
    }

    /**
     * Report an error using a format string and a toast; nothing is reported without arguments
     *
     * @param context
     * @param displayToast
     * @param errorMsg
     * @param arguments
     */
    public static void reportError(Context context, boolean displayToast, String errorMsg, Object... arguments) {
        // Without arguments nothing is shown, even a fixed message; pass at least one argument to
        // get a toast.
        if (context != null) {
            if (arguments != null && arguments.length > 0) {
                // String.format throws if errorMsg is null or its placeholders do not match the
                // arguments.
                String msg = String.format(errorMsg, arguments);
                if (displayToast) {
                    Toast.makeText(context, msg, TOAST_LENGTH).show();
                }
            }
        }
    }
}
