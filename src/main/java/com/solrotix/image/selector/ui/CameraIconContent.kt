/*
 * Compose function object that opens one layout node and puts one icon in it. The node's modifier
 * starts from backgroundColor and k2.a and carries the tag "Camera_Icon_Background_Tag". Inside
 * the node it passes the ic_gallery_camera drawable, the description "camera", iconTint and a
 * center-aligned modifier tagged "Camera_Icon_Tag" to material3.l1.a. The node steps run in a
 * fixed order: D, then F or p, the three z4.a writes, the key-hash check, the content, and s last.
 */
package com.solrotix.image.selector.ui

import androidx.compose.foundation.layout.y1
import androidx.compose.runtime.z4
import androidx.compose.ui.graphics.k2
import androidx.compose.ui.platform.v4
import com.solrotix.fantasy.lm.football.R
import kotlin.jvm.functions.Function3

class CameraIconContent(
    val backgroundColor: Long,
    val iconTint: Long,
) : Function3<androidx.compose.foundation.layout.b0, androidx.compose.runtime.o, Int, Unit> {

    override fun invoke(
        scope: androidx.compose.foundation.layout.b0,
        composer: androidx.compose.runtime.o,
        flags: Int,
    ) {
        // Bits 0 and 4 of flags are tested. Flags of 16 or 18 give 16 and defer to composer.j(),
        // and a true result there leads to composer.G() instead. Flags of 1, 17 or 0 give a value
        // other than 16 and always run the body.
        if ((flags and 17) != 16 || !composer.j()) {
            val emptyModifier = androidx.compose.ui.k.a.a
            val modifier = y1.c(emptyModifier, 1f)
            val shape = k2.a
            val androidBackgroundColor = androidx.compose.foundation.r.b(modifier, backgroundColor, shape)
            val withTag = v4.a(androidBackgroundColor, "Camera_Icon_Background_Tag")
            val boxPolicy = androidx.compose.foundation.layout.l.d(androidx.compose.ui.d.a.a, false)
            val currentCompositeKeyHash = composer.J()
            val localMap = composer.o()
            val composed = androidx.compose.ui.i.c(composer, withTag)
            val constructor = androidx.compose.ui.node.g.a.b_3
            // If composer.k() returns null, androidx.compose.runtime.i.b() is called and a
            // NullPointerException is thrown before D is reached.
            if (composer.k() == null) {
                androidx.compose.runtime.i.b()
                throw NullPointerException()
            }
            composer.D()
            if (composer.g()) {
                composer.F(constructor)
            } else {
                composer.p()
            }
            z4.a(composer, boxPolicy, androidx.compose.ui.node.g.a.f_3)
            z4.a(composer, localMap, androidx.compose.ui.node.g.a.e_3)
            val skipToGroupEnd = androidx.compose.ui.node.g.a.i
            // c0.b runs only when composer.g() is true or when composer.y() differs from the hash
            // read by composer.J() at the start.
            if (composer.g() || composer.y() != currentCompositeKeyHash) {
                androidx.compose.animation.c0.b(
                    currentCompositeKeyHash,
                    composer,
                    currentCompositeKeyHash,
                    skipToGroupEnd
                )
            }
            z4.a(composer, composed, androidx.compose.ui.node.g.a.c_3)
            val painter = androidx.compose.ui.res.c.a(R.drawable.ic_gallery_camera, composer, 0)
            val centerAlignment = androidx.compose.ui.d.a.e
            val boxScope = androidx.compose.foundation.layout.r.a_4
            val alignedBox = boxScope.a(emptyModifier, centerAlignment)
            val iconMod = v4.a(alignedBox, "Camera_Icon_Tag")
            androidx.compose.material3.l1.a(painter, "camera", iconMod, iconTint, composer, 48)
            composer.s()
        } else {
            composer.G()
        }
    }
}
