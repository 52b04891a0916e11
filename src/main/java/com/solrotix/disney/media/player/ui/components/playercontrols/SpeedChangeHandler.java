/*
 * Turns a two-argument numeric callback into a PlayerIntent.Scrub. Each invoke reads both
 * arguments as floats, builds a Scrub from them and passes it to the stored action.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols;

import com.solrotix.disney.media.player.viewmodel.PlayerIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SpeedChangeHandler implements Function2 {
    public final Function1 $onAction;

    public SpeedChangeHandler(Function1 onAction) {
        this.$onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object newSpeedArg, Object oldSpeedArg) {
        // Any Number is accepted; for example, Integer 2 gives 2.0f.
        float newSpeed = ((Number) newSpeedArg).floatValue();
        float oldSpeed = ((Number) oldSpeedArg).floatValue();

        PlayerIntent.Scrub scrub = new PlayerIntent.Scrub(newSpeed, oldSpeed);
        this.$onAction.invoke(scrub);

        return Unit.INSTANCE;
    }
}
