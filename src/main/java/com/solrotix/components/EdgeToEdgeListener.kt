/*
 * Answers window insets by painting the decor view's background as layered color strips behind the
 * status bar, display cutout and navigation bar, then padding the view to keep content clear of
 * them. The colors come from Int tags on the decor view, and a Boolean tag on the view lets
 * content draw under the top and side bars. In that mode the insets pass on to children; otherwise
 * they are consumed here.
 */
package com.solrotix.components

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.solrotix.components.EdgeToEdgeStyles.GravityResolver
import com.solrotix.fantasy.lm.football.R

class EdgeToEdgeListener(val styles: EdgeToEdgeStyles, val window: Window) :
  OnApplyWindowInsetsListener {

  override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    // A missing or non-Boolean tag counts as false.
    val avoidEdgesEnabled = view.getTag(R.id.edge_to_edge_state_tag) as? Boolean ?: false

    val baseInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())

    // The decor view must carry these color tags as Ints, or the casts fail; with edges avoided,
    // the status strip is transparent so content beneath shows through.
    val statusBarDrawableColor = if (avoidEdgesEnabled) Color.TRANSPARENT else window.decorView.getTag(R.id.edge_to_edge_status_bar_color_tag) as Int
    val navBarDrawableColor = window.decorView.getTag(R.id.edge_to_edge_nav_bar_color_tag) as Int
    val rootDecorViewBackground = window.decorView.getTag(R.id.edge_to_edge_background_color_tag) as Int

    // Layers: background fill, status bar strip, display cutout area, navigation bar strip
    val systemDecorations = buildList {
      add(ColorDrawable(rootDecorViewBackground))
      add(ColorDrawable(statusBarDrawableColor))
      add(ColorDrawable(Color.BLACK))
      add(ColorDrawable(navBarDrawableColor))
    }

    val decorView = window.decorView
    val safeCutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
    val stableBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
    val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

    val insetsBackground = LayerDrawable(systemDecorations.toTypedArray()).apply {
      if (numberOfLayers > 0) {
        // Unsized, the background layer covers the whole decor view.
        setLayerSize(0, -1, -1)
      }

      if (numberOfLayers > 1) {
        val layer = 1
        setLayerGravity(layer, Gravity.TOP)
        setLayerHeight(layer, stableBars.top)
      }

      if (numberOfLayers > 2) {
        val layer = 2
        // In landscape with a left cutout of 80, gravity is LEFT and the strip is 80 wide at full
        // height.
        setLayerGravity(layer, GravityResolver.resolveGravity(safeCutout))
        setLayerSize(layer, maxOf(safeCutout.left, safeCutout.right), -1)
      }

      if (numberOfLayers > 3) {
        val layer = 3
        setLayerGravity(layer, GravityResolver.resolveGravity(navigationBars))

        // -1 leaves the size unset when the navigation bar has no extent in that direction
        val cornerInsetHeight = maxOf(navigationBars.top, navigationBars.bottom).takeIf { it > 0 } ?: -1
        // A bottom bar with bottom 126 gives height 126 and width -1.
        val cornerInsetWidth = maxOf(navigationBars.left, navigationBars.right).takeIf { it > 0 } ?: -1

        setLayerSize(layer, cornerInsetWidth, cornerInsetHeight)
      }
    }

    decorView.background = insetsBackground

    // Content may run under the top and side bars, but bottom padding is always kept.
    val topInset = if (avoidEdgesEnabled) 0 else baseInsets.top
    val leftInset = if (avoidEdgesEnabled) 0 else baseInsets.left
    val rightInset = if (avoidEdgesEnabled) 0 else baseInsets.right
    val bottomInset = baseInsets.bottom

    view.setPadding(leftInset, topInset, rightInset, bottomInset)

    // CONSUMED stops children from getting insets already handled by this padding.
    return if (avoidEdgesEnabled) insets else WindowInsetsCompat.CONSUMED
  }
}
