// Stands in for the minified androidx.core.content.b of the app's build (ContextCompat): a() checks a permission,
// handing on to ContextCompat.checkSelfPermission.
package androidx.core.content;

import android.content.Context;

public final class b {

    private b() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
