package com.solrotix.fantasy.util.error;

import android.content.Context;
import android.widget.Toast;

/**
 * Class to handle error reporting to user
 */
public class UserErrorReporter {
    /**
     * Toasts shown here use the short duration.
     */
    private static final int TOAST_LENGTH = Toast.LENGTH_SHORT;

    /**
     * Resolves the error string resource and shows it as a Toast if requested
     *
     * @param context
     *         Context
     * @param errorResourceId
     *         Error string resource id
     * @param placeholders
     *         placeholders in the error message to be formatted
     */
    public static void reportError(Context context, boolean isToast, int errorResourceId, Object... placeholders) {
        // A null context is ignored silently.
        if (context == null) {
            return;
        }

        //If the resolved string has place holders that needs to be replaced
        if (placeholders != null && placeholders.length > 0) {
            // The resource string is formatted with the arguments, so the placeholder count must
            // match the resource.
            String toastMessage = context.getResources().getString(errorResourceId, placeholders);
            if (isToast) {
                Toast.makeText(context, toastMessage, TOAST_LENGTH).show();
            }
        } else {
            String toastMessage = context.getResources().getString(errorResourceId);
            if (isToast) {
                Toast.makeText(context, toastMessage, TOAST_LENGTH).show();
            }
        }
    }

    /**
     * Formats the error with the placeholders and shows it as a Toast if requested;
     * nothing is shown when there are no placeholders
     *
     * @param context
     *         Context
     * @param placeholders
     *         placeholders in the error message to be formatted
     */
    public static void reportError(Context context, boolean isToast, String error, Object... placeholders) {
        if (context == null) {
            return;
        }

        //If the resolved string has place holders that needs to be replaced
        if (placeholders != null && placeholders.length > 0) {
            // Skipped entirely when there are no placeholders, so a plain message is never shown.
            String toastMessage = String.format(error, placeholders);
            if (isToast) {
                Toast.makeText(context, toastMessage, TOAST_LENGTH).show();
            }
        }
    }

    /**
     * Does not report anything to the user
     *
     * @param context
     *         Context
     * @param ex
     *         ex
     */
    public static void reportError(Context context, Exception ex) {
        // Only checks the context; the exception is not used.
        if (context == null) {
            return;
        }
    }
}
