package com.lansano.otpublishers.headless.UI.UIProperty;

/**
 * A header of a consent screen (minified name): a its text.
 */
public class t {
    public c a = new c();
}
