package com.lansano.otpublishers.headless.UI.UIProperty;

/**
 * One configured text of the consent screens (minified name): a its font, b_3 and c its colour and
 * font family, d whether it is shown ("true" once a text is set), e the text itself, f taken from an
 * override as it is. The merge helpers (com.google.gson.internal.c) fill blank fields from an override.
 */
public class c {
    public h a = new h();

    public String b_3;

    public String c;

    public String d;

    public String e;

    public String f;
}
