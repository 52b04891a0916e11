/*
 * Re-invokes GalleryComposablesKt.CameraGalleryIcon with the captured subject and state flag,
 * passing the constant 1 through e3.e as the flag value.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.e3;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubjectToggleLambda implements Function2 {
    public final PublishSubject actor;
    public final boolean state;

    public SubjectToggleLambda(PublishSubject actor, boolean state, int changed) {
        this.actor = actor;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        ((Integer) obj2).getClass();
        int updatedChanged = e3.e(1);
        GalleryComposablesKt.CameraGalleryIcon(actor, state, composer, updatedChanged);
        return Unit.a;
    }
}
