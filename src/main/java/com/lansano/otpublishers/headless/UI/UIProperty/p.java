package com.lansano.otpublishers.headless.UI.UIProperty;

/**
 * The banner's UI properties (minified name): b its description, c, e and g its texts, n its logo.
 */
public class p {
    public String b;

    public c c = new c();

    public c e = new c();

    public c g = new c();

    public k n = new k();
}
