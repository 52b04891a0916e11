/*
 * Checks whether a package is installed by asking the package manager for its info. A
 * NameNotFoundException means it is absent.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Package lookups of the article viewer.
 */
public final class PackageUtils {
    private PackageUtils() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
