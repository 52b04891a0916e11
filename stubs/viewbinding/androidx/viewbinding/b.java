// Stand-in for a minified name of androidx.databinding:viewbinding that generated bindings call to
// look up one child view: hands on to the served ViewBindings.findChildViewById.
package androidx.viewbinding;

import android.view.View;

public final class b {
    private b() {
    }

    public static <T extends View> T a(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
