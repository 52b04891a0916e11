// Stands in for androidx.preference's minified PreferenceManager helper b (androidx.preference is not served): the
// app's default shared preferences, the file PreferenceManager.getDefaultSharedPreferences reads.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public final class b_2 {

    private b_2() {
    }

    public static SharedPreferences a(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
