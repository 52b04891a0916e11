/*
 * Holds two objects and a kind that is fixed by whichever constructor is used: the three-argument
 * form sets kind 0 and the two-argument form sets kind 1. Kind 0 reads a link from the captured
 * range and, when that link is a j.b, asks the URI handler to open its address. Kind 1 passes both
 * objects to a static update method and returns its result.
 */
package androidx.compose.foundation.text;

import com.evtetec.braze.BrazeUserInfo;
import com.evtetec.braze.receiver.BrazeReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Several lambdas share this class; a selects which body runs.
public final class u4 implements Function0 {
    public final int a;
    public final Object b;
    /**
     * Together with b, this is the pair of objects that each kind casts to its own types.
     */
    public final Object c;

    public u4(c5 owner, androidx.compose.ui.text.c.c_2 range, androidx.compose.ui.platform.z4 uriHandler) {
        this.a = 0;
        this.b = range;
        this.c = uriHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0: {
                androidx.compose.ui.text.c.c_2 range = (androidx.compose.ui.text.c.c_2) this.b;
                androidx.compose.ui.platform.z4 uriHandler = (androidx.compose.ui.platform.z4) this.c;
                androidx.compose.ui.text.j link = (androidx.compose.ui.text.j) range.a_4;
                // Any other kind of link is passed over, and the callback still returns Unit.
                if (link instanceof androidx.compose.ui.text.j.b) {
                    // Only IllegalArgumentException is caught below; any other exception from
                    // openUri reaches whoever invoked the callback.
                    try {
                        uriHandler.openUri(((androidx.compose.ui.text.j.b) link).a);
                    }
                    catch (IllegalArgumentException ignore) {
                        // A URI that cannot be opened is skipped.
                    }
                }
                return Unit.a;
            }
            default:
                return BrazeReceiver.applyUserInfoUpdate((BrazeReceiver) this.b, (BrazeUserInfo) this.c);
        }
    }

    public u4(BrazeReceiver brazeReceiver, BrazeUserInfo brazeUserInfo) {
        // This constructor fixes the kind at 1, so invoke always takes the default branch.
        this.a = 1;
        this.b = brazeReceiver;
        this.c = brazeUserInfo;
    }
}
