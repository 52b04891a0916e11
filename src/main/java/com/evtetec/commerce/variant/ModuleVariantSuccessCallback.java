/*
 * Wraps a stored Function1 as an RxJava Function and a Play services OnSuccessListener; apply
 * chooses a handler by kind, while onSuccess passes the result straight to the function.
 */
package com.evtetec.commerce.variant;

import androidx.compose.foundation.text.selection.x2;

import com.evtetec.mydisney.view.ViewActionHandler;
import com.evtetec.telx.Telx;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Shared Rx function and success listener; kind selects which apply body runs.
public final class ModuleVariantSuccessCallback implements Function, OnSuccessListener {
    public final int kind;
    public final Function1 function;

    public ModuleVariantSuccessCallback(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * Ignores kind and casts function to ViewActionHandler, so only instances built with that type
     * can act as success listeners.
     */
    @Override
    public void onSuccess(Object obj) {
        ((ViewActionHandler) this.function).invoke(obj);
    }

    @Override
    public Object apply(Object obj) {
        // Kind 0 needs an x2 function; every other kind needs a ViewActionHandler.
        switch (this.kind) {
            case 0:
                return ModuleVariantResolver.fetchRepositoryData$lambda$21((x2) this.function, obj);
            default:
                return Telx.bindVendorDetailsSDK$lambda$7((ViewActionHandler) this.function, obj);
        }
    }
}
