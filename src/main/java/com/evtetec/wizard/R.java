package com.evtetec.wizard;

public final class R {

    public static final class style {
        public static final int WizardTheme = 2132018908;

        private style() {
        }
    }

    private R() {
    }
}
