package com.lansano.otpublishers.headless.UI.UIProperty;

/**
 * A configured button or toggle (minified name): a its font, b, c, f and h its colours, g its text, n its
 * position and l the visibility of its view (read by d(), set by a(int)).
 */
public class e {
    public h a = new h();

    public String b;

    public String c;

    public String f;

    public String g;

    public String h;

    public int l;

    public int n;

    /** Sets the visibility of the button's view (a View visibility). */
    public void a(int visibility) {
        this.l = visibility;
    }

    /** The button's text. */
    public String b() {
        return g;
    }

    public String c() {
        return c;
    }

    /** The visibility of the button's view. */
    public int d() {
        return l;
    }
}
