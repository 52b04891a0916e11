/*
 * Declares one accessor that exposes an OverrideTextViewInjector to whatever implements it.
 */
package com.calvetra.config.strings.ui.dagger;

public interface HasOverrideTextViewInjector {
    OverrideTextViewInjector getOverrideTextViewInjector();
}
