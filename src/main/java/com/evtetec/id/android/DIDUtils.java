/*
 * Reads typed values from org.json objects without throwing, converts between ISO 8601 text and
 * epoch milliseconds, renders stack traces as text, and checks whether an Android Context is still
 * usable. Each JSON getter follows one pattern: a null object or a missing or JSON-null key gives
 * the fallback, and a JSONException is logged and also gives the fallback. The two date methods
 * share one static UTC formatter and are synchronized on the class, so they never use it from two
 * threads at once. In both date directions, 0 and null stand for no time.
 */
package com.evtetec.id.android;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.evtetec.id.android.log.DIDInstrumented;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DIDUtils
{
    private static final String TAG = DIDUtils.class.getSimpleName();
    /**
     * One shared formatter is used for both parsing and formatting; SimpleDateFormat keeps mutable
     * state, so the methods that use it are synchronized.
     */
    private static DateFormat ISO_8601_DATE_TIME = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    static
    {
        // The pattern's Z letter writes the offset as +0000. With UTC set, formatted output always
        // ends in +0000, which toISO8601Time then swaps for a literal Z.
        ISO_8601_DATE_TIME.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @DIDInstrumented
    public static String getString(JSONObject json, String key)
    {
        try
        {
            // isNull is true both for an absent key and for an explicit JSON null, so either case
            // falls through to the null return.
            if (json != null && !json.isNull(key))
            {
                return json.getString(key);
            }
        }
        catch (JSONException ex)
        {
            DIDLogger.logException(TAG, ex);
        }

        return null;
    }

    @DIDInstrumented
    public static boolean getBoolean(JSONObject json, String key)
    {
        try
        {
            if (json != null && !json.isNull(key))
            {
                // A value that cannot be read as a boolean throws here. The exception is logged,
                // and the method returns false.
                return json.getBoolean(key);
            }
        }
        catch (JSONException ex)
        {
            DIDLogger.logException(TAG, ex);
        }

        // False is both the fallback and a real stored value. Callers that must tell them apart
        // can check hasKey first.
        return false;
    }

    @DIDInstrumented
    public static int getInt(JSONObject json, String key)
    {
        // The fallback of 0 cannot be told apart from a stored 0.
        return getInt(json, key, 0);
    }

    @DIDInstrumented
    public static int getInt(JSONObject json, String key, int defaultValue)
    {
        try
        {
            if (json != null && !json.isNull(key))
            {
                return json.getInt(key);
            }
        }
        catch (JSONException ex)
        {
            DIDLogger.logException(TAG, ex);
        }

        return defaultValue;
    }

    @DIDInstrumented
    public static long getLong(JSONObject json, String key)
    {
        return getLong(json, key, 0);
    }

    @DIDInstrumented
    public static long getLong(JSONObject json, String key, long defaultValue)
    {
        try
        {
            if (json != null && !json.isNull(key))
            {
                return json.getLong(key);
            }
        }
        catch (JSONException ex)
        {
            DIDLogger.logException(TAG, ex);
        }

        return defaultValue;
    }

    @DIDInstrumented
    public static JSONObject getJSONObject(JSONObject json, String key)
    {
        try
        {
            if (json != null && !json.isNull(key))
            {
                return json.getJSONObject(key);
            }
        }
        catch (JSONException ex)
        {
            DIDLogger.logException(TAG, ex);
        }

        return null;
    }

    @DIDInstrumented
    public static String stackTrace(Exception ex)
    {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        // The text is everything printStackTrace writes, including any chained causes.
        return sw.toString();
    }

    @DIDInstrumented
    public static boolean hasKey(JSONObject json, String key)
    {
        return json != null && !json.isNull(key);
    }

    @DIDInstrumented
    public static boolean isNullOrEmpty(String s)
    {
        // The text "null" in any letter case also counts as empty, so it is treated like a missing
        // value.
        return s == null || s.length() == 0 || s.equalsIgnoreCase("null");
    }

    @DIDInstrumented
    public static boolean isNullOrEmpty(JSONObject json)
    {
        return json == null || json.length() == 0;
    }

    @DIDInstrumented
    public static boolean isNullOrEmpty(JSONArray json)
    {
        return json == null || json.length() == 0;
    }

    @DIDInstrumented
    public static synchronized long toUnixTime(String iso8601string)
    {
        long unixTime = 0;

        if (!isNullOrEmpty(iso8601string))
        {
            try
            {
                // SimpleDateFormat's Z accepts offsets such as +0000 but not a literal Z. For
                // example, a string ending in ".000Z" is parsed as ".000+0000". The pattern also
                // requires the .SSS milliseconds part.
                Date date = ISO_8601_DATE_TIME.parse(iso8601string.replace("Z", "+0000"));
                unixTime = date.getTime();
            }
            catch (ParseException ex)
            {
                DIDLogger.logException(DIDUtils.class.getSimpleName(), "Something went wrong parsing a date string after replacing Z with +0000.", ex);
            }

            // The value 0 doubles as the failure marker. A string that parses to exactly the epoch
            // instant therefore triggers this second attempt as well.
            if (unixTime == 0)
            {
                // If we couldn't parse it, maybe it wasn't using +0000, try it with +00:00
                try
                {
                    Date date = ISO_8601_DATE_TIME.parse(iso8601string.replace("Z", "+00:00"));
                    unixTime = date.getTime();
                }
                catch (ParseException ex)
                {
                    DIDLogger.logException(DIDUtils.class.getSimpleName(), "Something went wrong parsing a date string after replacing Z with +00:00.", ex);
                }
            }
        }

        return unixTime;
    }

    @DIDInstrumented
    public static synchronized String toISO8601Time(long unixTime)
    {
        // Zero and negative times, meaning times before the epoch, give null. This mirrors
        // toUnixTime's use of 0 for failure.
        if (unixTime > 0)
        {
            Date date = new Date(unixTime);
            // Because the zone is UTC, the offset is always +0000 and becomes Z. The output
            // therefore parses back through toUnixTime on its first attempt.
            String iso8601String = ISO_8601_DATE_TIME.format(date).replace("+0000", "Z");
            return iso8601String;
        }

        return null;
    }

    public static boolean isContextAlive(Context context)
    {
        boolean isContextAlive = false;

        if (context != null)
        {
            if (context instanceof Activity)
            {
                // Activity.isDestroyed exists only from API 17, so older devices check only
                // whether the activity is finishing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                {
                    isContextAlive = !((Activity)context).isDestroyed() && !((Activity) context).isFinishing();
                }
                else
                {
                    isContextAlive = !((Activity) context).isFinishing();
                }
            }
            else
            {
                // Non-Activity contexts, such as the application context, count as alive whenever
                // they are non-null.
                isContextAlive = true;
            }
        }

        return isContextAlive;
    }
}
