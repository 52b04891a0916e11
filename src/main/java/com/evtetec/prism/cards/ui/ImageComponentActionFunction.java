/*
 * Holds two untyped captured values. On invoke it casts them according to type and forwards them,
 * with the argument, to one of two static methods, returning that method's result.
 */
package com.evtetec.prism.cards.ui;

import android.net.Uri;

import com.evtetec.prism.card.ComponentData;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.internal.token.DefaultDeviceAccessContextHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared function object; type selects which call the captured values go to.
public final class ImageComponentActionFunction implements Function1 {
    public final int type;
    public final Object target;
    public final Object extra;

    public ImageComponentActionFunction(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            // Type 0 expects target to be a Uri, extra to be ComponentData and the argument to be
            // Unit.
            case 0:
                return ImageComponentBinder.buildTapAction((Uri) this.target, (ComponentData) this.extra, (Unit) obj);
            // Every other type, negative ones included, treats target as the helper, extra as the
            // ServiceTransaction and the argument as a Throwable. Mismatched objects throw
            // ClassCastException.
            default:
                DefaultDeviceAccessContextHelper helper = (DefaultDeviceAccessContextHelper) this.target;
                return DefaultDeviceAccessContextHelper.onTransactionError((ServiceTransaction) this.extra, helper, (Throwable) obj);
        }
    }
}
