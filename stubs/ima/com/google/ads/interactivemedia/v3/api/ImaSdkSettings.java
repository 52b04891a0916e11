// Stand-in for com.google.ads.interactivemedia.v3.api.ImaSdkSettings (Google IMA SDK, not served): the settings an ads loader is
// made with; a plain holder of the values set.
package com.google.ads.interactivemedia.v3.api;

public interface ImaSdkSettings {

    boolean isDebugMode();

    void setDebugMode(boolean debugMode);
}
