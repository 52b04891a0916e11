/*
 * Turns an Integer into whatever BifBitmapManager.mapIndex returns for the held manager, exposed
 * as a Kotlin Function1.
 */
package com.fentatia.player.bif;

import kotlin.jvm.functions.Function1;

public final class BifBitmapSizeFunction implements Function1 {
    public final BifBitmapManager bifBitmapManager;

    public BifBitmapSizeFunction(BifBitmapManager bifBitmapManager) {
        this.bifBitmapManager = bifBitmapManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-Integer argument throws ClassCastException here.
        return BifBitmapManager.mapIndex(this.bifBitmapManager, (Integer) obj);
    }
}
