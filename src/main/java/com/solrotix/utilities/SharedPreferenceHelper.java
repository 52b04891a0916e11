/*
 * Reads, writes and removes values in a named app-private SharedPreferences file, looking the file
 * up by name on every call rather than keeping it. Each method does nothing when context is null,
 * or returns the supplied default (false for containsKey). Writes go through apply(), so the
 * in-memory values change at once while the disk write happens in the background, and a read right
 * after a put sees the new value.
 */
package com.solrotix.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

public class SharedPreferenceHelper {

    /**
     * Every put overload follows the same steps: open the file, start an edit, store one typed
     * value, then apply. The stored type is kept, so a later read must use the matching typed
     * getter, or Android throws ClassCastException.
     */
    public static void putValueSharedPrefs(Context context, String filePrefs, String key, boolean value) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(filePrefs, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    public static void putValueSharedPrefs(Context context, String filePrefs, String key, int value) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(filePrefs, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public static void putValueSharedPrefs(Context context, String filePrefs, String key, long value) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(filePrefs, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }

    public static void putValueSharedPrefs(Context context, String filePrefs, String key, float value) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(filePrefs, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putFloat(key, value);
            editor.apply();
        }
    }

    public static void putValueSharedPrefs(Context context, String filePrefs, String key, String value) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(filePrefs, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * Each get overload returns defValue both when context is null and when the key is absent from
     * the file.
     */
    public static boolean getValueSharedPrefs(Context context, String filePrefs, String key, boolean defValue) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(filePrefs, Context.MODE_PRIVATE);
            return sp.getBoolean(key, defValue);
        }
        return defValue;
    }

    public static int getValueSharedPrefs(Context context, String filePrefs, String key, int defValue) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(filePrefs, Context.MODE_PRIVATE);
            return sp.getInt(key, defValue);
        }
        return defValue;
    }

    public static long getValueSharedPrefs(Context context, String filePrefs, String key, long defValue) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(filePrefs, Context.MODE_PRIVATE);
            return sp.getLong(key, defValue);
        }
        return defValue;
    }

    public static float getValueSharedPrefs(Context context, String filePrefs, String key, float defValue) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(filePrefs, Context.MODE_PRIVATE);
            return sp.getFloat(key, defValue);
        }
        return defValue;
    }

    /**
     * This is the only getter that guards against a type mismatch. A non-String value stored under
     * key makes getString throw ClassCastException; the catch logs the message in debug builds,
     * removes the entry named by Uri.encode(key), and falls through to return defValue.
     */
    public static String getValueSharedPrefs(Context context, String filePrefs, String key, String defValue) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(filePrefs, Context.MODE_PRIVATE);
            try {
                return sp.getString(key, defValue);
            } catch (ClassCastException e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    LogHelper.d(key, e.getMessage());
                }
                removeSharedPrefsKeyData(context, filePrefs, Uri.encode(key));
            }
        }
        return defValue;
    }

    /**
     * The check only reports whether the key exists, not its type, so a true result does not mean
     * a given typed getter will succeed.
     */
    public static boolean containsKey(Context context, String filePrefs, String key) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(filePrefs, Context.MODE_PRIVATE);
            return sp.contains(key);
        }
        return false;
    }

    /**
     * SharedPreferences keeps registered listeners by weak reference, so the caller must hold its
     * own reference to listener or callbacks can stop once it is garbage collected.
     */
    public static void registerOnSharedPrefsChangedListener(Context context, String filePrefs, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(filePrefs, Context.MODE_PRIVATE);
            prefs.registerOnSharedPreferenceChangeListener(listener);
        }
    }

    /**
     * Removes every key in filePrefs, including keys written elsewhere, and applies the change
     * asynchronously like the puts.
     */
    public static void clearSharedPrefs(Context context, String filePrefs) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(filePrefs, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            editor.apply();
        }
    }

    /**
     * Removing a key that is not present leaves the file unchanged.
     */
    public static void removeSharedPrefsKeyData(Context context, String filePrefs, String key) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(filePrefs, Context.MODE_PRIVATE);
            sp.edit().remove(key).apply();
        }
    }
}
