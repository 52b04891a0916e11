/*
 * Names the font files the app uses as string constants, grouped into the Roboto family and the
 * BentonSans regular and condensed families.
 */
package com.solrotix.fantasy.util;

public class Fonts {
    public static final String ROBOTO_BLACK = "Roboto-Black.ttf";
    public static final String ROBOTO_REGULAR = "Roboto-Regular.ttf";
    public static final String ROBOTO_MEDIUM = "Roboto-Medium.ttf";

    /**
     * Cond in a name marks the condensed variant of the family.
     */
    public static final String BENTON_SANS_MEDIUM = "BentonSans-Medium.ttf";
    public static final String BENTON_SANS_BOLD = "BentonSans-Bold.ttf";
    public static final String BENTON_SANS_COND_REG = "BentonSansCond-Regular.ttf";
    public static final String BENTON_SANS_COND_BOLD = "BentonSansCond-Bold.ttf";
    public static final String BENTON_SANS_REG = "BentonSans-Regular.ttf";
    public static final String BENTON_SANS_COND_MED = "BentonSansCond-Medium.ttf";
}
