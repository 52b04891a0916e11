// Stand-in for the minified unnamed.h8 of the app's build (androidx.core's ContextCompat, served): e(context, id)
// hands on to ContextCompat.getDrawable.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

public final class h8 {
    private h8() {
    }

    /** The drawable of resource {@code id} for {@code context}'s theme; null when there is none. */
    public static Drawable e(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
