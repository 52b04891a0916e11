package com.lansano.otpublishers.headless.UI.UIProperty;

/**
 * A logo of a consent screen (minified name): a its image, b its link, d the visibility of its view.
 */
public class k {
    public String a;

    public String b;

    public int d;

    public String b() {
        return b;
    }

    /** Whether the logo is shown: an image is configured. */
    public boolean c() {
        return !com.lansano.otpublishers.headless.Internal.c.q(a);
    }
}
