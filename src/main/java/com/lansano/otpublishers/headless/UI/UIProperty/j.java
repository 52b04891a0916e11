package com.lansano.otpublishers.headless.UI.UIProperty;

/**
 * A section of a consent screen (minified name): a its text, b its font family.
 */
public class j {
    public c a = new c();

    public String b;
}
