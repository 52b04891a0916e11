/*
 * Serves as one Kotlin Function1 whose behaviour depends on an integer chosen at construction,
 * pairing the bound target with the call argument. Kinds 0 to 3 return whatever their static
 * helper returns. Any other kind ignores the argument, sends a SimpleEvent through the target
 * ArticleView's courier and returns Unit.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.debug.DebugOverlayDelegate;
import com.evtetec.reactions.view.ui.ContentBottomSheetDialogComposablesKt;
import com.jalnovo.sdk.internal.configuration.EmbeddedConfiguration;
import com.jalnovo.sdk.internal.configuration.HostParams;
import com.solrotix.articleviewer.event.SimpleEvent;
import com.solrotix.articleviewer.view.ArticleView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Function1 that applies its argument to a bound target, with the handler selected by {@code kind}.
 */
public final class SwitchableBindingFunction implements Function1 {

    /**
     * Its runtime type must match the kind: MediaStuckDelegate for 0, DebugOverlayDelegate for 1,
     * Function0 for 2, String for 3 and ArticleView for any other value. Otherwise the cast throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public SwitchableBindingFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        if (kind == 0) {
            return MediaStuckDelegate.tickStuckCheck((MediaStuckDelegate) target, (Long) arg);
        }
        if (kind == 1) {
            return DebugOverlayDelegate.updateAudioDelta((DebugOverlayDelegate) target, (Double) arg);
        }
        if (kind == 2) {
            return ContentBottomSheetDialogComposablesKt.onBottomSheetAnimationFailed((Function0) target, (Throwable) arg);
        }
        if (kind == 3) {
            return EmbeddedConfiguration.Companion.configure((String) target, (HostParams.HostParamsBuilder) arg);
        }
        ((ArticleView) target).courier.send(SimpleEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
