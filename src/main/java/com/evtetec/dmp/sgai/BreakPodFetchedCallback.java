/*
 * Two-argument Kotlin callback that binds an SGAIPlugin and a BreakSession. On invoke it passes
 * both, with the List and AdPodFetchedEventArgs it receives, to SGAIPlugin.notifyBreakAssetsReady.
 */
package com.evtetec.dmp.sgai;

import com.evtetec.dmp.sgai.amp.BreakSession;
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class BreakPodFetchedCallback implements Function2 {

    public final SGAIPlugin plugin;
    public final BreakSession session;

    public BreakPodFetchedCallback(SGAIPlugin sGAIPlugin, BreakSession breakSession) {
        session = breakSession;
        plugin = sGAIPlugin;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SGAIPlugin sGAIPlugin = plugin;
        BreakSession breakSession = session;
        List list = (List) obj;
        AdPodFetchedEventArgs adPodFetchedEventArgs = (AdPodFetchedEventArgs) obj2;
        // The static call takes the session before the plugin, the reverse of the constructor's
        // parameter order.
        return SGAIPlugin.notifyBreakAssetsReady(breakSession, sGAIPlugin, list, adPodFetchedEventArgs);
    }
}
