package com.lansano.otpublishers.headless.UI.UIProperty;

/**
 * The global UI properties of the consent screens (minified name): b the font family that every module
 * takes when it names none.
 */
public class q {
    public String b;
}
