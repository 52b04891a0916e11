/*
 * Binds a captured object into a Function1 with six branches picked by case id, each returning
 * what its handler computes. The captured object plays a different role for each id: a delegate, a
 * Function2, a factory, a view model, or a String that may be null. Consumers in this package,
 * such as SubtitleSwitchConsumer, capture instances of this class and hand them to static helpers,
 * so changing what an id means also changes their behavior.
 */
package com.fentatia.player.delegates;

import androidx.media3.common.Format;

import com.evtetec.commerce.container.injection.CommerceContainerViewModule;
import com.evtetec.espnbetsheet.viewmodel.EspnBetResult;
import com.evtetec.espnbetsheet.viewmodel.EspnBetResultFactory;
import com.solrotix.disney.media.player.features.debug.DebugOverlayViewState;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchMappingFunction2 implements Function1 {
    public final int caseId;
    public final Object captured;

    public SwitchMappingFunction2(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return AdQoEDelegate.handleSubtitleFormatChanged((AdQoEDelegate) this.captured, (Format) obj);
            case 1:
                return SubtitleRendererDelegate.hasBondedFormat((SubtitleRendererDelegate) this.captured, (List) obj);
            case 2:
                return CommerceContainerViewModule.handleInitError((Function2) this.captured, (Throwable) obj);
            case 3:
                return EspnBetResultFactory.toAuthResult((EspnBetResultFactory) this.captured, (EspnBetResult.LaunchEspnBet) obj);
            case 4:
                // Case 4 is the only one that computes its result inline instead of calling a
                // helper.
                String str = (String) this.captured;
                DebugOverlayViewState data = (DebugOverlayViewState) obj;
                // A null captured string is replaced by the empty string, so the constructor never
                // receives null as its first argument.
                if (str == null) {
                    str = "";
                }
                // The new state is built from the captured string and the constant 62.
                return new DebugOverlayViewState(str, 62);
            default:
                // Ids 5 and above, and negative ids, refresh the web config from a Pair.
                return FantasyApplicationViewModel.refreshWebConfig((FantasyApplicationViewModel) this.captured, (Pair) obj);
        }
    }
}
