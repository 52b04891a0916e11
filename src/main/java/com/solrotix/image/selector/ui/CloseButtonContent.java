/*
 * Compose content for a close button whose click sends to the captured PublishSubject. The click
 * handler is kept in the composer and rebuilt only when needed, and the button shows
 * closeIconContent.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.o;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CloseButtonContent implements Function2 {

    /**
     * Holds the intent stream that the click handler sends to. It is also the key that decides
     * whether a stored handler can be reused.
     */
    public final PublishSubject intentSubject;

    public CloseButtonContent(PublishSubject publishSubject) {
        this.intentSubject = publishSubject;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Integer) changedArg).intValue() & 3) == 2 && composer.j()) {
            composer.G();
        } else {
            PublishSubject subject = this.intentSubject;
            // Reuse the remembered click handler unless the subject changed.
            boolean subjectChanged = composer.A(subject);
            Object onClick = composer.y();
            // A handler is built when composer.A reported the subject as changed, or when
            // composer.y() returned o.a.a. composer.r then stores it so that later passes find it.
            if (subjectChanged || onClick == o.a.a) {
                onClick = new com.braze.managers.g1(subject, 2);
                composer.r(onClick);
            }
            androidx.compose.material3.k1.a((Function0) onClick, null, false, null, ComposableSingletons$MviImageSelectorFragmentKt.closeIconContent, composer, 196608);
        }
        return Unit.INSTANCE;
    }
}
