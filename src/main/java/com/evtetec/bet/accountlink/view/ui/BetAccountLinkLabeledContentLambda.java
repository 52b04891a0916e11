/*
 * Wraps one composeRoundedButton call as a Kotlin Function2. The constructor freezes text, colors,
 * click handler, modifier and two int flags. invoke then supplies the Composer and changed value
 * it is given and forwards the eight arguments in composeRoundedButton's order. Casting the
 * untyped invoke arguments throws if the caller passes anything other than a Composer and a
 * non-null Integer.
 */
package com.evtetec.bet.accountlink.view.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BetAccountLinkLabeledContentLambda implements Function2 {
    public final String text;
    public final BetAccountLinkColors colors;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        String text = this.text;
        BetAccountLinkColors colors = this.colors;
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        int changed = this.changed;
        int defaultsFlags = this.defaultFlags;
        Composer composer = (Composer)composerObject;
        int composerChanged = (Integer)changedObject;
        return BetAccountLinkComposablesKt.composeRoundedButton(text, colors, onClick, modifier, changed, defaultsFlags, composer, composerChanged);
    }

    /**
     * The constructor takes the ints first and the text and handler last, which is the reverse of
     * how they are forwarded.
     */
    public BetAccountLinkLabeledContentLambda(int changed, int defaultFlags, Modifier modifier, BetAccountLinkColors colors, String text, Function0 onClick) {
        this.text = text;
        this.colors = colors;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
