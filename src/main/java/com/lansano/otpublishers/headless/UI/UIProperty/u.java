package com.lansano.otpublishers.headless.UI.UIProperty;

/**
 * The SDK list's UI properties (minified name): a, c, d and o its configured values, e its back button's
 * value (mirrored in s), k, l, m, p and q its texts, n its search bar, r its toggle, u taken from an override
 * as it is.
 */
public class u {
    public String a;

    public String c;

    public String d;

    public String e;

    public String o;

    public String u;

    public c k = new c();

    public c l = new c();

    public c m = new c();

    public c p = new c();

    public c q = new c();

    public b n = new b();

    public e r = new e();

    public i s = new i();
}
