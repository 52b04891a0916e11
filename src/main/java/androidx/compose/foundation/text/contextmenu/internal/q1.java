/*
 * Click listener that launches the intent of a text classification result. Each click wraps that
 * intent in an immutable PendingIntent keyed by a hash of the classified text, sends it, and
 * returns true so the menu treats the click as handled. From API 34 the send carries options built
 * by t0.a that allow a background activity start.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class q1 implements MenuItem.OnMenuItemClickListener {
    public final Context a;
    public final TextClassification b;

    public q1(Context context, TextClassification textClassification) {
        this.a = context;
        this.b = textClassification;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            int requestCode;
            TextClassification textClassification = this.b;
            String text = textClassification.getText();
            // A null text gives request code 0, and equal texts share a code, so with
            // FLAG_UPDATE_CURRENT a matching existing PendingIntent is reused and updated instead
            // of duplicated.
            if (text == null) {
                requestCode = 0;
            } else {
                requestCode = text.hashCode();
            }
            PendingIntent activity = PendingIntent.getActivity(this.a, requestCode, textClassification.getIntent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // From API 34 a cancelled intent is only logged; below that, plain send() lets
            // CanceledException escape through the sneaky rethrow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    activity.send(t0.a(ActivityOptions.makeBasic()).toBundle());
                } catch (PendingIntent.CanceledException e) {
                    Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e);
                }
            } else {
                activity.send();
            }
            return true;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
