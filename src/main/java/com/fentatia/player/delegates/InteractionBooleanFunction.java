package com.fentatia.player.delegates;

import kotlin.jvm.functions.Function1;

/**
 * Function1 that passes a boolean to AwaitUserInteractionDelegate together with its owner.
 */
public final class InteractionBooleanFunction implements Function1 {

    /**
     * The delegate that receives each boolean; it does not change after construction.
     */
    public final AwaitUserInteractionDelegate owner;

    public InteractionBooleanFunction(AwaitUserInteractionDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be a Boolean; null passes the cast, and what happens then is up to the
        // delegate.
        return AwaitUserInteractionDelegate.handleBooleanInteraction(owner, (Boolean) arg);
    }
}
