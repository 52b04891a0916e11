/*
 * RxJava Consumer over a stored target that is cast per id. Id 0 reports a seek-bar touch with a
 * Boolean value, 1 sends the value to DecisionEventMapper.acceptHoldError, and higher ids send it
 * to FantasyApplicationViewModel.acceptForegroundInit.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.exo.delegates.recovery.RecoveryCallback;
import com.evtetec.commerce.container.DecisionEventMapper;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Consumer;

public final class ObjectConsumerRelay implements Consumer {

    // Selects which call accept makes.
    public final int id;

    public final Object target;

    public ObjectConsumerRelay(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                ((SeekBarTimeAndElapsedTimeTextViewDelegate) this.target).seekBarTouched((Boolean) obj);
                return;
            case 1:
                // Ids 1 and above both need a RecoveryCallback target and pass it before the
                // value.
                DecisionEventMapper.acceptHoldError((RecoveryCallback) this.target, obj);
                return;
            default:
                FantasyApplicationViewModel.acceptForegroundInit((RecoveryCallback) this.target, obj);
                return;
        }
    }
}
