package com.lansano.otpublishers.headless.UI.UIProperty;

/**
 * The banner's default texts (minified name): a, b and c its texts, d its logo link, e its common description.
 * com.google.gson.internal.c.n fills a banner's blank texts from them.
 */
public class o {
    public String a;

    public String b;

    public String c;

    public String d;

    public String e;
}
