/*
 * Creates a SurfaceView that fills its FrameLayout parent in both directions and forwards the
 * constructor flag to setSecure.
 */
package com.solrotix.disney.media.player.ui

import android.content.Context
import android.view.SurfaceView
import android.widget.FrameLayout

internal class SecureSurfaceFactory(private val secure: Boolean) : (Context) -> SurfaceView {
    override fun invoke(context: Context): SurfaceView {
        return SurfaceView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
            // Applied inside apply, before the view is returned to the caller.
            setSecure(secure)
        }
    }
}
