/*
 * Kotlin Function0 over a stored target, with the work chosen by id. Ids 0 through 2 return a
 * helper's result: web-view readiness, a value from com.braze.triggers.actions.f, or the session
 * volume. Any higher id runs an exit sequence on a MediaPlayerViewModel: it stops and releases
 * playback, then either restarts saved media and launches ExitOrGoBackToMultiviewJob or launches
 * ExitOrGoBackToMultiviewSecondJob, and returns Unit.
 */
package com.fentatia.player.delegates;

import com.evtetec.dmp.ReleaseCause;
import com.evtetec.dmp.session.MediaXPlaybackSession;
import com.solrotix.disney.media.player.viewmodel.ExitOrGoBackToMultiviewJob;
import com.solrotix.disney.media.player.viewmodel.ExitOrGoBackToMultiviewSecondJob;
import com.solrotix.disney.media.player.viewmodel.MediaPlayerLoadData;
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel;
import com.solrotix.mvi.DefaultMviViewModel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ObjectSupplierRouter implements Function0 {

    // Selects which call invoke makes.
    public final int id;

    public final Object target;

    public ObjectSupplierRouter(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return SubtitleRendererLifecycleObserver.isExoWebViewReady((SubtitleRendererLifecycleObserver) this.target);
            case 1:
                return com.braze.triggers.actions.f.a((com.braze.triggers.actions.f) this.target);
            case 2:
                return MediaXPlaybackSession.getVolume((MediaXPlaybackSession) this.target);
            default:
                MediaPlayerViewModel mediaPlayerViewModel = (MediaPlayerViewModel) this.target;
                // The store is read before any release step, and both branches launch their intent
                // through it at the end.
                DefaultMviViewModel2 defaultMviViewModel2 = mediaPlayerViewModel.mviStore;
                // The job is cancelled before the session is released, so playback work is stopped
                // before the session goes away.
                mediaPlayerViewModel.cancelPlaybackJob();
                // This release runs every time, whether or not any media is current.
                mediaPlayerViewModel.releaseSession(ReleaseCause.ApplicationExit);
                // With current media set, the view model releases again, saves and clears that
                // media, and may restart playback; without it, only the second exit intent is
                // launched.
                if (mediaPlayerViewModel.currentMedia != null) {
                    mediaPlayerViewModel.releaseSession(ReleaseCause.User);
                    // The media is saved while the field still holds it, because the next line
                    // clears the field.
                    mediaPlayerViewModel.saveMediaData(mediaPlayerViewModel.currentMedia);
                    mediaPlayerViewModel.currentMedia = null;
                    MediaPlayerLoadData savedMediaData = mediaPlayerViewModel.getSavedMediaData();
                    // Playback is requested again only if getSavedMediaData returns something;
                    // otherwise the code goes straight to the exit intent.
                    if (savedMediaData != null) {
                        String str = (String) mediaPlayerViewModel.playerState.contentId.state.getValue();
                        // An empty content id is turned into null, for example "" becomes null
                        // while "abc" passes through unchanged, so requestPlayback never gets an
                        // empty string as the id.
                        if (str.length() == 0) {
                            str = null;
                        }
                        MediaPlayerViewModel.requestPlayback(mediaPlayerViewModel, savedMediaData, str, 2);
                    }
                    // Launched after any restart request, and only on the branch where media was
                    // current.
                    defaultMviViewModel2.launchIntent(new ExitOrGoBackToMultiviewJob(2, null));
                } else {
                    defaultMviViewModel2.launchIntent(new ExitOrGoBackToMultiviewSecondJob(2, null));
                }
                // Every path ends here, since Function0 needs a return value.
                return Unit.INSTANCE;
        }
    }
}
