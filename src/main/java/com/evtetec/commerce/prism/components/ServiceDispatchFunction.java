/*
 * Chooses by kind between binding a promoted button to a View (0) and converting guest callback
 * data into a OneId event (any other value).
 */
package com.evtetec.commerce.prism.components;

import android.view.View;

import com.evtetec.id.android.GuestCallbackData;
import com.evtetec.mydisney.OneIdService;

import kotlin.jvm.functions.Function1;

public final class ServiceDispatchFunction implements Function1 {
    public final int kind;

    public ServiceDispatchFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that does not match the type expected for its kind throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return CommerceComponentCatalogKt.bindPromotedButton((View) obj);
            default:
                return OneIdService.mapGuestCallbackToEvent((GuestCallbackData) obj);
        }
    }
}
