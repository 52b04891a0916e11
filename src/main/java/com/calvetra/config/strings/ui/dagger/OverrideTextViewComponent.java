/*
 * Adds no members, so the component offers only the inject methods it inherits from
 * OverrideTextViewInjector.
 */
package com.calvetra.config.strings.ui.dagger;

public interface OverrideTextViewComponent extends OverrideTextViewInjector {}
