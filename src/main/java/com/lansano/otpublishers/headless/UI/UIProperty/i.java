package com.lansano.otpublishers.headless.UI.UIProperty;

/**
 * One configured value of a header (minified name): a holds it; the header keeps the same value in
 * its own field as well.
 */
public class i {
    public String a;
}
