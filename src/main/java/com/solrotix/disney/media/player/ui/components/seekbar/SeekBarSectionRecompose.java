/*
 * Serves two different calls, chosen by kind. Kind 0 calls SeekBarComposables.SeekBarFill with a
 * SeekBarLabelModel payload. Any other kind calls ImageCropperComposablesKt.OutlinedCropButton
 * with the payload as its click callback. payload is typed Object, so the caller must pair each
 * kind with the matching payload type.
 */
package com.solrotix.disney.media.player.ui.components.seekbar;

import androidx.compose.runtime.e3;

import com.solrotix.image.selector.ui.ImageCropperComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SeekBarSectionRecompose implements Function2 {
    public final int kind;
    public final Object payload;

    /**
     * The arguments are payload, an int, then kind, with kind last; passing the two ints in the
     * wrong order selects the wrong branch.
     */
    public SeekBarSectionRecompose(Object payload, int unusedFlags, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Example: kind 0 with a SeekBarLabelModel calls SeekBarFill with e3.e(55). Kind 1, 2 or
        // -1 all fall to default, where a SeekBarLabelModel payload would throw ClassCastException
        // at the Function0 cast.
        switch (this.kind) {
            case 0:
                com.solrotix.disney.media.player.ui.components.seekbar.models.SeekBarLabelModel seekBarLabelModel = (com.solrotix.disney.media.player.ui.components.seekbar.models.SeekBarLabelModel) this.payload;
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = e3.e(55);
                SeekBarComposables.SeekBarFill(seekBarLabelModel, composer, updatedFlags);
                return Unit.a;
            default:
                Function0 onClick = (Function0) this.payload;
                androidx.compose.runtime.o cropComposer = (androidx.compose.runtime.o) composerArg;
                ((Integer) changedArg).intValue();
                int cropFlags = e3.e(7);
                ImageCropperComposablesKt.OutlinedCropButton(onClick, cropComposer, cropFlags);
                return Unit.a;
        }
    }
}
