package com.lansano.otpublishers.headless.UI.UIProperty;

/**
 * A section of a consent screen (minified name): a its text, b its font family, d and e its configured
 * values (e read by a()).
 */
public class j {
    public c a = new c();

    public String b;

    public String d;

    public String e;

    public String a() {
        return e;
    }
}
