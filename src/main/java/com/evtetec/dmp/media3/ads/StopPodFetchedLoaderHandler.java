/*
 * A two-argument function with three behaviours chosen by variant: 0 sends the stored context, an
 * Initial state and an OnStop event to InsertionPlaybackStateMachine.initialOnStop; 1 passes a
 * stored InterstitialSession, a List and AdPodFetchedEventArgs to
 * SGAIPlugin.notifyInterstitialAssetsReady; any other value is a composable body that draws an
 * ArticleView's loading indicator. The payload must match the variant, since each branch casts it
 * without checks.
 */
package com.evtetec.dmp.media3.ads;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.evtetec.dmp.sgai.SGAIPlugin;
import com.evtetec.dmp.sgai.amp.InterstitialSession;
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider;
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StopPodFetchedLoaderHandler implements Function2 {
    public final int variant;

    public final Object payload;

    public StopPodFetchedLoaderHandler(Object payload, int variant) {
        this.variant = variant;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                return InsertionPlaybackStateMachine.initialOnStop((com.tinder.a.c.a_2) payload, (InsertionPlaybackStateMachine.State.Initial) p1, (InsertionPlaybackStateMachine.Event.OnStop) p2);
            case 1:
                // Returns whatever the plugin call returns; p1 must be a List and p2
                // AdPodFetchedEventArgs.
                return SGAIPlugin.notifyInterstitialAssetsReady((InterstitialSession) payload, (List) p1, (AdPodFetchedEventArgs) p2);
            default: {
                com.solrotix.articleviewer.view.ArticleView articleView = (com.solrotix.articleviewer.view.ArticleView) payload;
                Composer composer = (Composer) p1;
                // Skip recomposition when nothing changed
                if ((((Integer) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    LoadingIndicatorProvider loadingIndicatorProvider = articleView.loadingIndicatorProvider;
                    // Example: a $stable of 0 gives (0 << 3) | 6 = 6, the mask passed with
                    // Modifier.Companion.
                    int changed = LoadingIndicatorProvider.$stable << 3 | 6;
                    loadingIndicatorProvider.LoadingIndicatorView(Modifier.Companion, composer, changed);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
