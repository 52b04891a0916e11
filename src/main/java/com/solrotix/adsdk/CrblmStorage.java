/*
 * Persists a string map in a private SharedPreferences file as one "k1=v1,k2=v2" string, together
 * with an expiry time in milliseconds. getCrblmValue reads it back by splitting on commas, then on
 * equals signs. Expiry is checked against System.currentTimeMillis, and hasCrblm only checks that
 * the value key exists.
 */
package com.solrotix.adsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * A helper class used for holding the current "CRBLM" targeting values, stored as comma separated
 * key=value pairs together with an expiration time.
 */
class CrblmStorage {
    private static final String CRBLM_PREF = "com.solrotix.adsdk.CRBLM";
    private static final String CRBLM_EXPIRES = "CRBLM_EXPIRES";
    private static final String CRBLM_VALUE = "CRBLM_VALUE";

    /* Storage Methods */
    
    public static void storeCrblm(Context context, Map<String, String> map, long expiration) {
    	StringBuilder sb = new StringBuilder("");
    	// The counter only decides whether a comma goes before an entry; for example, {a=1, b=2}
    	// becomes "a=1,b=2" in map iteration order.
    	int pair = 0;
    	for (Map.Entry<String, String> entry : map.entrySet()) {
    		if (pair > 0) {
    			sb.append(",");
    		}
    		sb.append(entry.getKey()).append("=").append(entry.getValue());
    		pair++;
    	}
    	
    	String crblmString = sb.toString();
    	SharedPreferences sp = context.getSharedPreferences(CRBLM_PREF, Context.MODE_PRIVATE);
    	// An empty map stores "", which getCrblmValue later reports as null.
    	sp.edit().putLong(CRBLM_EXPIRES, expiration).putString(CRBLM_VALUE, crblmString).commit();
    }
    
    public static boolean hasCrblm(Context context) {
    	SharedPreferences sp = context.getSharedPreferences(CRBLM_PREF, Context.MODE_PRIVATE);
    	return sp.contains(CRBLM_VALUE);
    }
    
    public static boolean isCrblmExpired(Context context) {
    	SharedPreferences sp = context.getSharedPreferences(CRBLM_PREF, Context.MODE_PRIVATE);
    	// With no stored expiry, the Long.MIN_VALUE default makes the value count as expired.
    	long expires = sp.getLong(CRBLM_EXPIRES, Long.MIN_VALUE);
    	return (System.currentTimeMillis() > expires);
    }
    
    public static Map<String, String> getCrblmValue(Context context) {
    	SharedPreferences sp = context.getSharedPreferences(CRBLM_PREF, Context.MODE_PRIVATE);
    	String crblm = sp.getString(CRBLM_VALUE, null);
    	
    	// A missing or empty stored string yields null, not an empty map.
    	if (!TextUtils.isEmpty(crblm)) {
    		String[] pairs = crblm.split(",");
    		Map<String, String> map = new HashMap<String, String>();
    		for (String pair : pairs) {
    			// A pair with no "=" yields one element and kv[1] throws; the negative limit
    			// keeps empty values.
    			String[] kv = pair.split("=", -1);
    			// When a key repeats, the later pair overwrites the earlier one.
    			map.put(kv[0], kv[1]);
    		}
    		
    		return map;
    	}
    	
    	return null;
    }
}
