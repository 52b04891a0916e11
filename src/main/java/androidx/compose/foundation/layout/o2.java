/*
 * A no-argument factory whose result depends on a. Kind 0 creates a k0, kind 1 returns
 * MediaSessionHolder.createCallback(), and kind 2 returns com.braze.managers.r.e(). Any other kind
 * returns InAppMessageSlideupView.a().
 */
package androidx.compose.foundation.layout;

import com.fentatia.player.media.MediaSessionHolder;
import com.braze.ui.inappmessage.views.InAppMessageSlideupView;

import kotlin.jvm.functions.Function0;

// Shared lambda class; the kind selects which body runs.
public final class o2 implements Function0 {
    public final int a;

    public o2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // Each call of kind 0 makes a fresh k0 instance.
                return new k0();
            case 1:
                return MediaSessionHolder.createCallback();
            case 2:
                return com.braze.managers.r.e();
            default:
                return InAppMessageSlideupView.a();
        }
    }
}
