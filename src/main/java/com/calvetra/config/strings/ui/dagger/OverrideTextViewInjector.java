/*
 * Declares inject overloads for OverrideButton, OverrideEditText and OverrideTextView; the
 * argument's compile-time type selects which overload runs.
 */
package com.calvetra.config.strings.ui.dagger;

import com.calvetra.config.strings.ui.OverrideButton;
import com.calvetra.config.strings.ui.OverrideEditText;
import com.calvetra.config.strings.ui.OverrideTextView;

public interface OverrideTextViewInjector {

    void inject(OverrideButton overrideButton);
    void inject(OverrideEditText overrideEditText);
    void inject(OverrideTextView target);

}
