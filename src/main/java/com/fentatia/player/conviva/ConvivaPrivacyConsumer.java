/*
 * Consumer for five callbacks selected by index. Four of them forward the emitted item to a static
 * handler with the target cast to that handler's type. The last invokes the target itself.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.delegates.QoEDelegate;
import com.fentatia.player.exo.delegates.recovery.DecoderRecoveryDelegate;
import com.fentatia.player.exo.delegates.recovery.RecoveryDispatchFunction;
import com.evtetec.cuento.webapp.marketingprivacy.PrivacyBrain;
import com.evtetec.cuento.webapp.marketingprivacy.PrivacyDispatchFunction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaPrivacyConsumer implements Consumer {
    public final int index;
    public final Object target;

    public ConvivaPrivacyConsumer(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.index) {
            // Only index 1 passes the item before the target; indexes 0, 2 and 3 pass the target
            // first.
            case 0:
                ConvivaBindings.handleSeekToStartClicked((ConvivaBindings) this.target, obj);
                return;
            case 1:
                QoEDelegate.acceptInitialize7(obj, (Function1) this.target);
                return;
            case 2:
                DecoderRecoveryDelegate.dispatchRecoverable((RecoveryDispatchFunction) this.target, obj);
                return;
            case 3:
                PrivacyBrain.invokeConsentHandler((PrivacyDispatchFunction) this.target, obj);
                return;
            // Any index above 3 or below 0 calls the PrivacyDispatchFunction directly with the
            // item. Its return value is dropped, since accept returns nothing.
            default:
                ((PrivacyDispatchFunction) this.target).invoke(obj);
                return;
        }
    }
}
