package com.lansano.otpublishers.headless.UI.UIProperty;

/**
 * The preference center's UI properties (minified name): a to d, h, i and X to Z its configured values, j
 * whether its header text is shown, k, l, s, y, c0 and d0 values taken from an override as they are, z to K
 * its texts, L to N its toggles, O its group, P its logo, S, T and U its sections. The merge helper
 * com.google.gson.internal.c.d fills its blank fields from an override. The TV sheets read it by name: backgroundColor,
 * buttonProperty (their back button), textProperty (their text), accessibilityText and descriptionTemplate (what a
 * screen reader says for the back button and, with "<X>" for the title, for the sheet), titleTextProperty (their
 * titles), backButtonProperty and backButtonDescriptionProperty (the back icon and what a screen reader says for it),
 * descriptionTextProperty and purposeTitleTextProperty (a sheet's description and purpose title), clearFiltersText, filtersClearedText and filterInstructions (a filter
 * sheet's clear button, what is announced when it clears, and its instructions).
 */
public class s {
    public String a;

    public String b;

    public String c;

    public String d;

    public String h;

    public String i;

    public boolean j;

    public String k;

    public String l;

    public String s;

    public String y;

    public String c0;

    public String d0;

    public String X;

    public String Y;

    public String Z;

    public c z = new c();

    public c A = new c();

    public c B = new c();

    public c C = new c();

    public c D = new c();

    public c E = new c();

    public c F = new c();

    public c G = new c();

    public c H = new c();

    public c I = new c();

    public c J = new c();

    public c K = new c();

    public e L = new e();

    public e M = new e();

    public e N = new e();

    public f O = new f();

    public k P = new k();

    public j S = new j();

    public j T = new j();

    public j U = new j();

    public String backgroundColor;

    public ButtonProperty buttonProperty = new ButtonProperty();

    public TextProperty textProperty = new TextProperty();

    public TextProperty accessibilityText = new TextProperty();

    public String descriptionTemplate;

    public TextProperty titleTextProperty = new TextProperty();

    public ButtonProperty backButtonProperty = new ButtonProperty();

    public TextProperty backButtonDescriptionProperty = new TextProperty();

    public TextProperty descriptionTextProperty = new TextProperty();

    public TextProperty purposeTitleTextProperty = new TextProperty();

    public String clearFiltersText;

    public String filtersClearedText;

    public String filterInstructions;
    public ButtonStyle menuProperty = new ButtonStyle();
}
