/*
 * Kotlin one-argument function that, by kind, handles a text interaction, reports an error from
 * parallel consumption, asks a timeline view model to show a thumbnail, or passes a browser error
 * to a two-argument callback. The first two branches return what their helper returns, and the
 * last two return Unit.a themselves.
 */
package com.fentatia.player.delegates;

import com.evtetec.extension.rx.ConsumeParallelKt;
import com.solrotix.disney.media.player.features.timeline.TimelineViewModel;
import com.solrotix.disney.media.player.viewmodel.PlayerIntent;
import com.solrotix.fantasy.activity.browser.view.BrowserView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchErrorFunction implements Function1 {
    public final int kind;
    public final Object target;

    public SwitchErrorFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AwaitUserInteractionDelegate.handleTextInteraction((AwaitUserInteractionDelegate) this.target, (String) obj);
            case 1:
                return ConsumeParallelKt.onParallelError(this.target, (Throwable) obj);
            case 2:
                // Wraps field a of the incoming value in a PlayerIntent.ShowThumbnail and sends it
                // to the view model; any result of handleIntent is dropped.
                TimelineViewModel.handleIntent((TimelineViewModel) this.target, new PlayerIntent.ShowThumbnail(((kotlin.time.a) obj).a));
                return Unit.a;
            default:
                // The target must be a Function2; it goes to t0.c along with the throwable twice,
                // the label "throwable" and BrowserView.class, and the branch then returns Unit.a.
                Function2 function2 = (Function2) this.target;
                Throwable throwable = (Throwable) obj;
                androidx.glance.appwidget.t0.c(throwable, "throwable", BrowserView.class, function2, throwable);
                return Unit.a;
        }
    }
}
