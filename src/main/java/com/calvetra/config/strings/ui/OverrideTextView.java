package com.calvetra.config.strings.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.calvetra.config.strings.OverrideStrings;

import javax.inject.Inject;

/**
 * A view that automatically looks up its text based on the text attribute.
 * Uses {@link OverrideStrings} internally to provide the strings.
 *
 * Inflating this class requires an injector to be available from its Context.
 */
public class OverrideTextView extends AppCompatTextView {

    /**
     * Injected only in onFinishInflate; append and setTextWithOverride rely on it being set first.
     */
    @Inject OverrideStrings strings;
    private int textResId;

    public OverrideTextView(Context context) {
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

    public void append(int stringId) {
        // Uses getString(int), which falls back to Resources when there is no override.
        super.append(strings.getString(stringId));
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The layout editor has no injector, so injection and override lookup are skipped.
        if (isInEditMode()) {
            return;
        }
        inject(this.getContext());
        // textResId is -1 without a text attribute, so normally no override applies and the
        // inflated text stays.
        strings.setTextOverrideIfAvailable(this, textResId);
    }

    public void setTextWithOverride(int textId) {
        strings.setText(this, textId);
    }

    public OverrideTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        retrieveTextResId(context, attrs);
    }

    public OverrideTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        retrieveTextResId(context, attrs);
    }

}
