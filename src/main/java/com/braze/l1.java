/*
 * Defers one of six actions on one stored object. Selectors 0 to 3 return a static call's result,
 * while 4 and the default send an intent and return Unit. The selector also fixes the type the
 * object must have.
 */
package com.braze;

import android.net.Uri;

import com.braze.enums.CardKey;
import com.braze.images.DefaultBrazeImageLoader;
import com.evtetec.PowerService;
import com.solrotix.disney.media.player.viewmodel.PlayerIntent;
import com.solrotix.image.selector.view.SelectorIntent;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class l1 implements Function0 {
    public final int a;
    public final Object b;

    public l1(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                return Braze.g0((Braze) obj);
            case 1:
                return DefaultBrazeImageLoader.g((Uri) obj);
            case 2:
                // Boolean.TRUE is always passed as the first argument, paired with the stored
                // CardKey.
                return com.braze.storage.p.a(Boolean.TRUE, (CardKey) obj);
            case 3:
                return PowerService.powerManagerFor((PowerService) obj);
            case 4:
                ((Function1) obj).invoke(PlayerIntent.ToggleControlsVisibility.INSTANCE);
                return Unit.INSTANCE;
            // Selector 5 and any value above it or below 0 push Initialize onto the stored
            // PublishSubject.
            default:
                ((PublishSubject) obj).onNext(SelectorIntent.Initialize.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
