/*
 * Function1 that takes a String and returns WebAppBrainHandler.modifyUrlForBrain applied to the
 * captured brain, both booleans and that string.
 */
package com.evtetec.webapp.core.engine.brains;

import kotlin.jvm.functions.Function1;

public final class BrainStringHandler implements Function1 {
    public final WebAppBrain brain;
    public final boolean otherFlag;
    public final boolean flag;

    public BrainStringHandler(WebAppBrain webAppBrain, boolean z, boolean z2) {
        this.brain = webAppBrain;
        // As in the constructor order, flag is passed before otherFlag, so swapping the arguments
        // at construction changes what modifyUrlForBrain receives.
        this.flag = z;
        this.otherFlag = z2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return WebAppBrainHandler.modifyUrlForBrain(this.brain, this.flag, this.otherFlag, (String) obj);
    }
}
