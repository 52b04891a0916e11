package com.fentatia.player.delegates;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Function1 that passes a list to ControlsViewDelegate together with its owner.
 */
public final class ControlsListFunction implements Function1 {

    /**
     * The delegate passed along with every list; it is fixed for the life of this function.
     */
    public final ControlsViewDelegate owner;

    public ControlsListFunction(ControlsViewDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        // A non-List argument throws ClassCastException before the delegate is called.
        return ControlsViewDelegate.updateControlsList(owner, (List) arg);
    }
}
