/*
 * Implements Function1 as one dispatcher over five unrelated actions. The kind chosen at
 * construction decides how both the stored target and the argument are cast. Kinds 0 to 3 return
 * whatever their static helper returns. Kind 4 and above treat the target as a BrowserEngine, call
 * onConfigLoaded, ignore the argument and return Unit.
 */
package com.fentatia.player.delegates;

import android.view.View;

import androidx.media3.ui.SubtitleView;

import com.evtetec.commerce.PaywallRepositoryArguments;
import com.evtetec.commerce.container.viewmodel.CommerceContainerResultFactory;
import com.evtetec.widget.expandabletext.ExpandableTextView;
import com.solrotix.fantasy.activity.browser.view.BrowserEngine;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CaptionFunction implements Function1 {
    public final int kind;
    public final Object target;

    public CaptionFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects the argument to be a List for the SubtitleView; any other value
                // throws ClassCastException.
                return CaptionsDelegate.updateSubtitles((SubtitleView) this.target, (List) obj);
            case 1:
                return TickerDelegate.clearInsertionTickOnDispose((TickerDelegate) this.target, (Disposable) obj);
            case 2:
                return CommerceContainerResultFactory.linkPrintPaywallCheck((CommerceContainerResultFactory) this.target, (PaywallRepositoryArguments) obj);
            case 3:
                return ExpandableTextView.handleClickStyling((ExpandableTextView) this.target, (View) obj);
            default:
                ((BrowserEngine) this.target).onConfigLoaded();
                // Returning Unit gives callers typed on Function1 a non-null result, even though
                // this branch computes nothing from its argument.
                return Unit.INSTANCE;
        }
    }
}
