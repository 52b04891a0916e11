/*
 * Mutable holder for two boolean flags and one string, each with a plain getter and setter, no
 * validation, and Java's default values false and null.
 */
package com.melsalix.sdk.model;

public class DevSettings {
    public boolean devMode;
    public boolean httpsEnabled;
    public String bkurl;

    public boolean isDevMode() {
        return devMode;
    }

    public void setDevMode(boolean devMode) {
        this.devMode = devMode;
    }

    public boolean isHttpsEnabled() {
        return httpsEnabled;
    }

    public void setHttpsEnabled(boolean httpsEnabled) {
        this.httpsEnabled = httpsEnabled;
    }

    public String getBkurl() {
        return bkurl;
    }

    public void setBkurl(String bkurl) {
        this.bkurl = bkurl;
    }
}
