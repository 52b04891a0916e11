/*
 * Click listener that fires the PendingIntent held by a RemoteAction, on the same send path as the
 * text-classification listener q1. From API 34 it attaches options from t0.a that allow a
 * background activity start and only logs a cancelled intent. Older levels call plain send() and
 * let CanceledException propagate through the sneaky rethrow. Every completed click returns true.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;

public final class r1 implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction a;

    public r1(RemoteAction remoteAction) {
        this.a = remoteAction;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            PendingIntent actionIntent = this.a.getActionIntent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    actionIntent.send(t0.a(ActivityOptions.makeBasic()).toBundle());
                } catch (PendingIntent.CanceledException e) {
                    Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                }
            } else {
                actionIntent.send();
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
