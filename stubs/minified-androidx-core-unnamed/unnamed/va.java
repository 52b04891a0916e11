// Stand-in for the minified unnamed.va of the app's build (androidx.core's ViewCompat, served): c0(view, drawable)
// hands on to ViewCompat.setBackground.
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.core.view.ViewCompat;

public final class va {
    private va() {
    }

    /** Sets {@code background} as {@code view}'s background. */
    @SuppressWarnings("deprecation")
    public static void c0(View view, Drawable background) {
        ViewCompat.setBackground(view, background);
    }
}
