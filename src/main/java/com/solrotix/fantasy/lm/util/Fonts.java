package com.solrotix.fantasy.lm.util;

/**
 * pretty much the only thing here is a bunch of font filenames
 */
public class Fonts {
    /**
     * Font file names, each to be loaded from the app assets by exact file name.
     */
    public static final String BENTON_SANS_REG = "BentonSans-Regular.ttf";
    public static final String BENTON_SANS_COND_REG = "BentonSansCond-Regular.ttf";
    public static final String BENTON_SANS_MEDIUM = "BentonSans-Medium.ttf";
    public static final String BENTON_SANS_COND_MED = "BentonSansCond-Medium.ttf";
    public static final String BENTON_SANS_COND_BOLD = "BentonSansCond-Bold.ttf";
    public static final String BENTON_SANS_BOLD = "BentonSans-Bold.ttf";
}
