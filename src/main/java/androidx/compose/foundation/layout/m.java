/*
 * Four bodies selected by a, none of which uses captured state. Kind 0 accepts a layout scope and
 * places nothing. Kind 1 returns GracePeriodValidatorImpl.extractAsset for an AssetSession. Kind 2
 * forwards the argument to CheckKt.checkMessage. Any other kind copies a JumpButtonsViewState.
 */
package androidx.compose.foundation.layout;

import com.evtetec.dmp.sgai.GracePeriodValidatorImpl;
import com.evtetec.dmp.sgai.amp.AssetSession;
import com.evtetec.extension.rx.CheckKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared lambda class; the kind selects which body runs.
public final class m implements Function1 {
    public final int a;

    public m(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.a) {
            case 0:
                androidx.compose.ui.layout.q1.a layout = (androidx.compose.ui.layout.q1.a) arg;
                return Unit.INSTANCE;
            case 1:
                AssetSession session = (AssetSession) arg;
                return GracePeriodValidatorImpl.extractAsset(session);
            case 2:
                return CheckKt.checkMessage(arg);
            default:
                // Mask 47 is binary 101111, so in copy$default the parameters at positions 0 to 3
                // and 5 keep the receiver's values. Only the one at position 4 takes the true
                // passed here.
                return com.solrotix.disney.media.player.features.jump.JumpButtonsViewState.copy$default((com.solrotix.disney.media.player.features.jump.JumpButtonsViewState) arg, false, false, false, false, true, false, 47);
        }
    }
}
