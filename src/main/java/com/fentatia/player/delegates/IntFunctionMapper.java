/*
 * Stateless Kotlin Function1 with three mappings chosen by id. Each mapping casts the argument as
 * that mapping requires and returns the static helper's result unchanged.
 */
package com.fentatia.player.delegates;

import android.view.View;

import com.fentatia.player.PlayerClickEvents;
import com.evtetec.extension.rx.ToRxElementOptionalKt;
import com.evtetec.prism.cards.ui.DefaultComponentCatalogKt;

import kotlin.jvm.functions.Function1;

public final class IntFunctionMapper implements Function1 {

    // Selects which call invoke makes.
    public final int id;

    public IntFunctionMapper(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // Id 0 expects a PlayerClickEvents.UiTouchedOrigin.
                return ControlsTimerDelegate.isPlayPauseOrigin((PlayerClickEvents.UiTouchedOrigin) obj);
            case 1:
                // This branch does no cast, so any object type reaches wrapElement.
                return ToRxElementOptionalKt.wrapElement(obj);
            default:
                // Ids above 1 expect an android View.
                return DefaultComponentCatalogKt.createEnhancedInlineCardBinder((View) obj);
        }
    }
}
