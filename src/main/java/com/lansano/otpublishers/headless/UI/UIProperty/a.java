package com.lansano.otpublishers.headless.UI.UIProperty;

/**
 * The vendor list's UI properties (minified name): colours and labels as configured, its texts (s, t, u, v),
 * search bar (w), buttons (x, y), header (A) and back button (B, mirrored in z). The merge helper
 * com.google.gson.internal.c.a fills its blank fields from an override.
 */
public class a {
    public String a;

    public String c;

    public String d;

    public String f;

    public String g;

    public String h;

    public String j;

    public String k;

    public String l;

    public String m;

    public String p;

    public String z;

    public c s = new c();

    public c t = new c();

    public c u = new c();

    public c v = new c();

    public b w = new b();

    public e x = new e();

    public e y = new e();

    public t A = new t();

    public i B = new i();
}
