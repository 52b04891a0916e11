package com.lansano.otpublishers.headless.UI.UIProperty;

/**
 * A preference group's UI properties (minified name): a to d and e_3 its configured values, h its text, i its
 * toggle.
 */
public class f {
    public String a;

    public String b;

    public String c;

    public String d;

    public String e_3;

    public c h = new c();

    public e i = new e();
}
