/*
 * Serves as a Function0 for four calls picked by index. Three of them return a static helper's
 * result, while the last pushes an event itself and returns Unit.
 */
package com.fentatia.player.animation;

import com.braze.n0;
import com.evtetec.dmp.media3.ads.SgaiEventHandler;
import com.evtetec.dmp.media3.ads.mel.SgaiAssetSession;
import com.solrotix.image.selector.view.SelectorIntent;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationUnitFunction implements Function0 {
    public final int index;
    public final Object target;

    public AnimationUnitFunction(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return AnimationTag.describeAnimateIn((AnimationTag) this.target);
            case 1:
                return n0.a((String) this.target);
            case 2:
                return SgaiEventHandler.describeAssetEnd((SgaiAssetSession) this.target);
            // For any index other than 0 to 2, the target must be a PublishSubject. It emits
            // SelectorIntent.Triggered to its current subscribers and returns Unit, as a Kotlin
            // function with no value does.
            default:
                ((PublishSubject) this.target).onNext(SelectorIntent.Triggered.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
