/*
 * Creates a RenderNode named for the edge-effect overscroll effect.
 */
package androidx.compose.foundation;

import android.graphics.RenderNode;

public final class x3 {

    public static RenderNode a() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }
}
