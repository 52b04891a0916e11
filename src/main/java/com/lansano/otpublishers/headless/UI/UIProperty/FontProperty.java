package com.lansano.otpublishers.headless.UI.UIProperty;

/**
 * The font settings of a configured text; callers set and read its size, kept as the configured
 * string (empty or null when none is set).
 */
public class FontProperty {
    public String fontSize;
}
