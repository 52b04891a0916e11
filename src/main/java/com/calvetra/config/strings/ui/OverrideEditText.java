/*
 * Same flow as the override button but for the hint: the attribute constructors record the hint
 * attribute's resource id, and onFinishInflate injects OverrideStrings and sets the hint only when
 * an override exists for the current language, leaving the inflated hint otherwise.
 */
package com.calvetra.config.strings.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.calvetra.config.strings.OverrideStrings;

import javax.inject.Inject;

public class OverrideEditText extends AppCompatEditText {

    @Inject OverrideStrings strings;
    /**
     * -1 when no hint attribute is given; 0 after the single-argument constructor.
     */
    private int hintResId;

    public OverrideEditText(Context context) {
        super(context);
    }

    private void inject(Context context) {
        OverrideTextViewInjectorHelper.getOverrideTextViewInjector(context).inject(this);
    }

    private void retriveHintResId(Context context, AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }
        hintResId = OverrideStrings.getHintResId(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        inject(this.getContext());
        strings.setHintOverrideIfAvailable(this, hintResId);
    }

    /**
     * Resolves through getString, which falls back to Resources; needs strings injected by
     * onFinishInflate.
     */
    public void setHintWithOverride(int hintStringId) {
        strings.setHint(this, hintStringId);
    }

    public OverrideEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        retriveHintResId(context, attrs);
    }

    public OverrideEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        retriveHintResId(context, attrs);
    }
}
