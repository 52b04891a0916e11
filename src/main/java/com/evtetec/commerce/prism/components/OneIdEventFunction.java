/*
 * Chooses by kind between binding a demoted button to a View (0) and testing whether a OneIdEvent
 * is a logout event (any other value). It returns that static helper's result.
 */
package com.evtetec.commerce.prism.components;

import android.view.View;

import com.evtetec.mydisney.OneIdEvent;
import com.evtetec.mydisney.OneIdService;

import kotlin.jvm.functions.Function1;

public final class OneIdEventFunction implements Function1 {
    public final int kind;

    public OneIdEventFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every kind other than 0, including negatives, takes the default branch.
        switch (this.kind) {
            case 0:
                return CommerceComponentCatalogKt.bindDemotedButton((View) obj);
            default:
                return OneIdService.isLogoutEvent((OneIdEvent) obj);
        }
    }
}
