/*
 * Holds the player's parent view and an optional toolbar as mutable references.
 */
package com.solrotix.fantasy.media.dss.espn.watch

import androidx.appcompat.widget.Toolbar
import android.view.View

class VodActivityViews(var playerParentView: View, var toolbar: Toolbar? = null)
