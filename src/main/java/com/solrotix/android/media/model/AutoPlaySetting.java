/*
 * Holds one auto-play choice: a label, whether it is the default, and a type string, with a
 * StringDef annotation naming the four allowed type constants.
 */
package com.solrotix.android.media.model;

import androidx.annotation.StringDef;

public class AutoPlaySetting {

    @StringDef({WIFI_ONLY, WIFI_CELL, NEVER, UNDEFINED})
    public @interface AutoPlaySettingType {}

    public static final String WIFI_ONLY = "wifiOnly";
    public static final String WIFI_CELL = "wifiCell";
    public static final String NEVER = "never";
    public static final String UNDEFINED = "undefined";

    public boolean isDefault;
    public String label;
    public String type;
}
