/*
 * Adapts one captured object into an RxJava Consumer with five routes chosen by case id. Ids 0, 1
 * and 3 and the default branch expect a SwitchMappingFunction2 and hand it with the item to
 * subtitle, launch and foreground handlers; id 2 expects a BamAdaptiveTrackSelection and a Boolean
 * item. The captured object's type is checked only when an item arrives.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.exo.trackselector.BamAdaptiveTrackSelection;
import com.evtetec.espnbetsheet.viewmodel.EspnBetResultFactory;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Consumer;

public final class SubtitleSwitchConsumer implements Consumer {
    public final int caseId;
    public final Object captured;

    public SubtitleSwitchConsumer(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                AdQoEDelegate.acceptSubtitleFormat((SwitchMappingFunction2) this.captured, obj);
                return;
            case 1:
                SubtitleRendererDelegate.acceptFormats((SwitchMappingFunction2) this.captured, obj);
                return;
            case 2:
                // Only this branch also casts the item, so an emission that is not a Boolean
                // throws here.
                BamAdaptiveTrackSelection.onAttachedChanged((BamAdaptiveTrackSelection) this.captured, (Boolean) obj);
                return;
            case 3:
                EspnBetResultFactory.invokeLaunchMapper((SwitchMappingFunction2) this.captured, obj);
                return;
            default:
                // Ids 4 and above, and negative ids, all land here.
                FantasyApplicationViewModel.onForegroundChanged((SwitchMappingFunction2) this.captured, obj);
                return;
        }
    }
}
