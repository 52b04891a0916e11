package com.lansano.otpublishers.headless.UI.UIProperty;

/**
 * The preference center's detail UI properties (minified name): a, c, d and f its configured values (f
 * mirrored in t), k to p its texts, q, r and s its sections.
 */
public class r {
    public String a;

    public String c;

    public String d;

    public String f;

    public c k = new c();

    public c l = new c();

    public c m = new c();

    public c n = new c();

    public c o = new c();

    public c p = new c();

    public j q = new j();

    public j r = new j();

    public j s = new j();

    public i t = new i();
}
