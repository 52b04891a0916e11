/*
 * Exposes a SurfaceView through a read-only property to implementing classes.
 */
package com.fentatia.player

import android.view.SurfaceView

interface HasSurfaceView {
    val surfaceView: SurfaceView
}
