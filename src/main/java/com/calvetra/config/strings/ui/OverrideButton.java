/*
 * Shows an overridden label for the string resource named in the button's XML text attribute. The
 * attribute constructors record that id, and onFinishInflate injects OverrideStrings and replaces
 * the text only if an override exists for the current language.
 */
package com.calvetra.config.strings.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.calvetra.config.strings.OverrideStrings;

import javax.inject.Inject;

/**
 * A button that works with {@link OverrideStrings}. The text attribute supports string
 * resources directly - no need to call
 * {@link OverrideStrings#setTextOverrideIfAvailable(android.widget.TextView, int)}.
 */
public class OverrideButton extends AppCompatButton {

    @Inject OverrideStrings strings;
    /**
     * -1 when the text attribute is absent; stays 0 with the single-argument constructor.
     */
    private int textResId;

    public OverrideButton(Context context) {
        super(context);
    }

    private void inject(Context context) {
        OverrideTextViewInjectorHelper.getOverrideTextViewInjector(context).inject(this);
    }

    private void retrieveTextResId(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }
        textResId = OverrideStrings.getTextResId(context, attrs);
    }

    /**
     * strings is set only here, so setTextWithOverride needs inflation to have finished; the
     * layout editor skips both injection and lookup.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        inject(this.getContext());
        strings.setTextOverrideIfAvailable(this, textResId);
    }

    public void setTextWithOverride(int textId) {
        strings.setText(this, textId);
    }

    public OverrideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        retrieveTextResId(context, attrs);
    }

    public OverrideButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        retrieveTextResId(context, attrs);
    }
}
