/*
 * Kotlin Function0 whose constructor-set id selects one of five static calls or a fixed float;
 * invoke returns the selected value and repeats any call on each invocation.
 */
package com.fentatia.player.media;

import androidx.compose.runtime.z0;

import com.braze.BrazeUser;
import com.braze.push.BrazePushReceiver;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.solrotix.widget.matchup.ui.utils.ScaleUtils;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of the static call selected by {@code id}.
 */
public final class MixedDefaultSupplier implements Function0 {
    public final int id;

    public MixedDefaultSupplier(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return KeyForwardingPlayer.mixedDefaultValue();
            case 1:
                return BrazeUser.u();
            case 2:
                return com.braze.managers.m.a();
            case 3:
                return BrazePushReceiver.Companion.i();
            case 4:
                return BackgroundInAppMessagePreparer.m();
            default:
                {
                    // For any id outside 0 to 4, reading this static field initialises ScaleUtils
                    // if it has not been already, but the result does not depend on the value
                    // read: the method returns 1.0F boxed to a Float.
                    z0 scaleLocal = ScaleUtils.localScale;
                    return 1.0F;
                }
        }
    }
}
