/*
 * Function1 with no stored target whose selector picks one of five conversions. Four delegate to
 * static methods and return their result; the last returns a fixed FinishActivity value.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.container.router.CommerceContainerRouter;
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistResultFactory;
import com.evtetec.webapp.core.viewmodel.WebAppResultFactory;
import com.solrotix.disney.media.player.features.exit.ExitDefaults;
import com.solrotix.disney.media.player.viewmodel.FinishActivity;

import kotlin.jvm.functions.Function1;

public final class ResultFactoryFunction implements Function1 {
    public final int selector;

    public ResultFactoryFunction(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return AdQoEDelegate.logError13((Throwable) obj);
            case 1:
                return CommerceContainerRouter.onRestartFailure((Throwable) obj);
            // Selector 2 casts to Integer, so a Long or other Number input fails the cast even if
            // its value fits.
            case 2:
                return MediaPlaylistResultFactory.playbackCompleteObservable((Integer) obj);
            case 3:
                return WebAppResultFactory.closeResultForKeepAlive((Boolean) obj);
            // Any selector from 4 up, or negative, returns FinishActivity.INSTANCE whatever the
            // input holds; the cast still throws for an input that is not ExitDefaults.
            default:
                ExitDefaults exitDefaults = (ExitDefaults) obj;
                return FinishActivity.INSTANCE;
        }
    }
}
