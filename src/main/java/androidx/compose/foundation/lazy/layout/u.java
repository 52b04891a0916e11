package androidx.compose.foundation.lazy.layout;

import android.content.Context;

import com.fentatia.player.PlayerPreferences;
import com.braze.models.cards.Card;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.evtetec.dmp.sgai.SGAIPlugin;
import com.evtetec.dmp.sgai.amp.PlaybackSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of five actions chosen by the tag in a. Tag 0 passes the animator's node to t.a, and
 * the other tags return results from PlayerPreferences.d, Card.e, UserJavascriptInterfaceBase.g or
 * SGAIPlugin.describePlaybackSession for the captured object.
 */
public final class u implements Function0 {
    public final int a;
    public final Object b;

    public u(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // The node field j may be null. In that case nothing is passed on, and Unit is
                // returned either way.
                LazyLayoutItemAnimator.a node = ((LazyLayoutItemAnimator) this.b).j;
                if (node != null) {
                    androidx.compose.ui.node.t.a(node);
                }
                return Unit.a;
            case 1:
                return PlayerPreferences.d((Context) this.b);
            case 2:
                return Card.e((Card) this.b);
            case 3:
                return UserJavascriptInterfaceBase.g((String) this.b);
            default:
                return SGAIPlugin.describePlaybackSession((PlaybackSession) this.b);
        }
    }
}
