/*
 * Keeps a branch number and two untyped arguments; invoke casts both to the types its branch
 * expects, then passes them to a static call or, by default, publishes a button-press event built
 * from the second argument onto the first.
 */
package com.braze;

import com.evtetec.dmp.media3.ads.mel.SgaiBreakSession;
import com.evtetec.mediaplayer.fullscreen.dmp.view.FullscreenDmpView;
import com.evtetec.mediaplayer.fullscreen.dmp.viewmodel.Container;
import com.jalnovo.sdk.pqoe.models.NonFatalPlaybackErrorEventArgs;
import com.solrotix.debugsettings.event.DebugSettingsEvent;
import com.solrotix.debugsettings.models.DebugSettingsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call made with {@code b} and {@code c}. */
public final class j4 implements Function0 {
    public final int a;
    public final Object b;
    /**
     * Expected types by branch: two Strings for 0; a SgaiBreakSession and
     * NonFatalPlaybackErrorEventArgs for 1; a Container.TopContainer and FullscreenDmpView for 2;
     * a PublishSubject and DebugSettingsItem.ButtonItem otherwise, or a ClassCastException
     * follows.
     */
    public final Object c;

    public j4(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.k((String) this.b, (String) this.c);
            case 1:
                return SgaiBreakSession.notifyAssetsErrorLogMessage((SgaiBreakSession) this.b, (NonFatalPlaybackErrorEventArgs) this.c);
            case 2:
                return FullscreenDmpView.createTopContainerFragment((Container.TopContainer) this.b, (FullscreenDmpView) this.c);
            default:
                io.reactivex.Observer subject = (io.reactivex.subjects.PublishSubject) this.b;
                DebugSettingsItem.ButtonItem buttonItem = (DebugSettingsItem.ButtonItem) this.c;
                // The event copies the item's id and closeDebugSettings flag, with null between
                // them; a PublishSubject does not replay, so only observers subscribed at this
                // moment receive it.
                subject.onNext(new DebugSettingsEvent.ButtonPressEvent(buttonItem.id, null, buttonItem.closeDebugSettings));
                return Unit.INSTANCE;
        }
    }
}
