package com.solrotix.utilities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Small helpers shared by the web, network, image cache and video screens: URL query editing,
 * screen sizes and handing links on to other apps.
 */
public final class EspnUtils {

    /** Characters left as they are when a URL is encoded: the URL's own delimiters and escapes. */
    private static final String URL_ALLOWED_CHARACTERS = ":/?#[]@!$&'()*+,;=%";

    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".m3u8", ".3gp", ".webm", ".mkv", ".m4v"};

    private EspnUtils() {
    }

    /**
     * The URL with one more query parameter; the value is encoded.
     */
    public static String addParamToUrl(String url, String key, String value) {
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString();
    }

    /**
     * The URL without the given query parameter; the other parameters keep their order.
     */
    public static String removeKeyFromUrl(String url, String key) {
        Uri uri = Uri.parse(url);
        if (uri.getQueryParameter(key) == null) {
            return url;
        }
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (name.equals(key)) {
                continue;
            }
            for (String value : uri.getQueryParameters(name)) {
                builder.appendQueryParameter(name, value);
            }
        }
        return builder.build().toString();
    }

    /**
     * The device time zone's current offset from GMT in seconds, as text.
     */
    public static String getCurrentGMTOffsetInSeconds() {
        return String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000);
    }

    /**
     * Deletes the directory with everything in it; true when it is gone.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!deleteDir(child)) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The height that keeps the aspect ratio ratioWidth:ratioHeight at the given width.
     */
    public static int getRatioForHeight(int width, int ratioWidth, int ratioHeight) {
        if (ratioWidth == 0) {
            return 0;
        }
        return width * ratioHeight / ratioWidth;
    }

    /**
     * The address as a URL with spaces and other characters outside URLs encoded, or null when
     * it is no URL.
     */
    public static URL getUrlEncoded(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            return new URL(Uri.encode(url, URL_ALLOWED_CHARACTERS));
        } catch (MalformedURLException e) {
            CrashlyticsHelper.logException(e);
            return null;
        }
    }

    /**
     * True when the URL's path names a video file that a player can open directly.
     */
    public static boolean isVideoUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return false;
        }
        String lowerCasePath = path.toLowerCase(Locale.ROOT);
        for (String extension : VIDEO_EXTENSIONS) {
            if (lowerCasePath.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The logo that the manifest gives the activity (or else the application), or -1 when there
     * is none.
     */
    public static int loadLogoFromManifest(Activity activity) {
        try {
            ActivityInfo info = activity.getPackageManager()
                    .getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            int logo = info.getLogoResource();
            return logo != 0 ? logo : -1;
        } catch (PackageManager.NameNotFoundException e) {
            CrashlyticsHelper.logException(e);
            return -1;
        }
    }

    /**
     * The height of the system navigation bar (the soft keys) in pixels, or 0 when the device
     * has none.
     */
    public static int getAdjustedPaddingForSoftkeys(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Opens a link outside the app, letting the user pick the app under the given title.
     */
    public static void handleExternalLink(Context context, String url, String title) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Intent chooser = Intent.createChooser(intent, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(context, chooser);
    }

    /**
     * Hands a watch link on to the app that handles it.
     */
    public static void handleDeepLinkWatchEspn(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(context, intent);
    }

    private static void startActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CrashlyticsHelper.logException(e);
        }
    }
}
