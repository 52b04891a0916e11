/*
 * Routes each RxJava emission to one of five handlers by kind, casting the wrapped function to
 * whatever its branch needs. Kinds 0 and 3 both need a PlayPauseSwitchFunction, sent to
 * PlayPauseViewDelegate and CarouselView. Kind 1 leaves it uncast for SeekBarViewModel, and kind 2
 * needs a RoutingFunction for MarketingPrivacyService.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.seekbar.RoutingFunction;
import com.fentatia.player.delegates.seekbar.SeekBarViewModel;
import com.evtetec.marketingprivacy.MarketingPrivacyService;
import com.evtetec.ui.widgets.carousel.CarouselView;
import com.solrotix.fantasy.injection.ArticlePaywallNavigator;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PlayerConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public PlayerConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PlayPauseViewDelegate.forwardContentAdvisory((PlayPauseSwitchFunction) this.target, obj);
                return;
            case 1:
                SeekBarViewModel.dispatch1(obj, this.target);
                return;
            case 2:
                MarketingPrivacyService.acceptConfigResult((RoutingFunction) this.target, obj);
                return;
            case 3:
                CarouselView.acceptTick((PlayPauseSwitchFunction) this.target, obj);
                return;
            default:
                ((ArticlePaywallNavigator) this.target).invoke(obj);
                return;
        }
    }
}
