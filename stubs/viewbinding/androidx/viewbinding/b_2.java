// Stand-in for a minified name of androidx.databinding:viewbinding that generated bindings call to
// look up one child view: hands on to the served ViewBindings.findChildViewById.
package androidx.viewbinding;

import android.view.View;

public final class b_2 {
    private b_2() {
    }

    public static <T extends View> T a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
