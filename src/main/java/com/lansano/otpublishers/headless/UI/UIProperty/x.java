package com.lansano.otpublishers.headless.UI.UIProperty;

/**
 * The header of the vendor details (minified name): a, b, c and k are its configured values (k
 * mirrored in l), e to i its texts, j its section. The merge helper com.google.gson.internal.c.f
 * fills its blank fields from an override header.
 */
public class x {
    public String a;

    public String b;

    public String c;

    public c e = new c();

    public c f = new c();

    public c g = new c();

    public c h = new c();

    public c i = new c();

    public j j = new j();

    public String k;

    public i l = new i();
}
