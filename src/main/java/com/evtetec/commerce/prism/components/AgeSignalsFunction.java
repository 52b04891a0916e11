/*
 * Routes a single argument by kind. Kind 0 binds an icon image to a View with the stored
 * ActivityHelper. Any other kind passes a Throwable to the AgeSignalsService refresh error
 * handler.
 */
package com.evtetec.commerce.prism.components;

import android.view.View;

import com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService;
import com.evtetec.helper.activity.ActivityHelper;

import kotlin.jvm.functions.Function1;

public final class AgeSignalsFunction implements Function1 {
    public final int kind;
    public final Object helper;

    public AgeSignalsFunction(Object obj, int i) {
        this.kind = i;
        this.helper = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The helper field holds whichever of the two types the chosen branch casts to. A mismatch
        // with kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                return CommerceComponentCatalogKt.bindIconImage((ActivityHelper) this.helper, (View) obj);
            default:
                return AgeSignalsService.handleRefreshError((AgeSignalsService) this.helper, (Throwable) obj);
        }
    }
}
