/*
 * Places a RenderNode at the origin with the given width and height.
 */
package androidx.compose.foundation;

import android.graphics.RenderNode;

public final class t3 {

    public static void a(RenderNode node, int width, int height) {
        node.setPosition(0, 0, width, height);
    }
}
