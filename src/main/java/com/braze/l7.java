/*
 * Casts the stored object to the type the selected call takes and returns that call's result.
 */
package com.braze;

import android.content.Intent;

import com.braze.enums.NotificationSubscriptionType;
import com.braze.push.BrazePushReceiver;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class l7 implements Function0 {
    public final int a;
    public final Object b;

    public l7(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b;
        if (i == 0) {
            return BrazeUser.A((NotificationSubscriptionType) obj);
        }
        // Selector 2 and any other value besides 0 and 1 expect a File; only 1 goes on to the
        // Intent branch.
        if (i != 1) {
            return com.braze.triggers.managers.a.c((File) obj);
        }
        return BrazePushReceiver.Companion.n((Intent) obj);
    }
}
