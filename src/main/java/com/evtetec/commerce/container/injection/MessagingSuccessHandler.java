/*
 * Holds one target object and serves two callbacks. onSuccess casts the target to
 * FirebaseMessaging and passes it, with the result, to FirebaseMessaging.a. test casts the target
 * to ProviderDispatchFunction and calls CommerceContainerMviModule.testPlayerFilter. The target's
 * type decides which path avoids ClassCastException.
 */
package com.evtetec.commerce.container.injection;

import com.fentatia.player.exo.sdk.ProviderDispatchFunction;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.functions.Predicate;

public final class MessagingSuccessHandler implements Predicate, OnSuccessListener {
    public final Object target;

    public MessagingSuccessHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        FirebaseMessaging.a((FirebaseMessaging) this.target, (Void) obj);
    }

    @Override
    public final boolean test(Object obj) {
        return CommerceContainerMviModule.testPlayerFilter((ProviderDispatchFunction) this.target, obj);
    }
}
