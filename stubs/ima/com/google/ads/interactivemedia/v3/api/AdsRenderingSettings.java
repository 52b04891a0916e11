// Stand-in for com.google.ads.interactivemedia.v3.api.AdsRenderingSettings (Google IMA SDK, not served): how an ads manager
// draws its ads; a plain holder of the values set.
package com.google.ads.interactivemedia.v3.api;

public interface AdsRenderingSettings {

    boolean getDisableUi();

    void setDisableUi(boolean disableUi);
}
