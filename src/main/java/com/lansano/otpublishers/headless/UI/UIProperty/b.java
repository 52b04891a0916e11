package com.lansano.otpublishers.headless.UI.UIProperty;

/**
 * The search bar's UI properties (minified name): a its background colour, b, c, d and f its text colours,
 * i its placeholder text.
 */
public class b {
    public String a;

    public String b;

    public String c;

    public String d;

    public String f;

    public String i;
}
