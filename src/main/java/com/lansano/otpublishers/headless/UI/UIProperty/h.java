package com.lansano.otpublishers.headless.UI.UIProperty;

/**
 * The font of a configured text (minified name): b is its size, as the configuration gives it;
 * blank while the configuration names none.
 */
public class h {
    public String b;
}
