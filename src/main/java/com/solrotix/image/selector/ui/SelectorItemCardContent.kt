/*
 * Fills a card with a background Box holding an image that is requested through coil's request
 * builder. Once loadedState is true, a CropDimmer is centered over the image at half the item
 * size. LoadStateListener, stored once in the slot, writes each load state into loadedState. A
 * successful load therefore recomposes this content with the dimmer shown. The Box node is emitted
 * directly, so its D() is balanced by the s() at the end.
 */
package com.solrotix.image.selector.ui

import android.content.Context
import androidx.compose.foundation.layout.y1
import androidx.compose.runtime.a2
import androidx.compose.runtime.o
import androidx.compose.runtime.z4
import com.solrotix.fantasy.lm.football.R
import com.solrotix.image.selector.model.ImageItem

class SelectorItemCardContent(
  val backgroundColor: Long,
  val showProgress: Boolean,
  val item: ImageItem,
  val imageSize: Int,
  val imageLoader: coil.f,
  val loadedState: a2<Boolean>
) : Function3<androidx.compose.foundation.layout.b0, o, Int, Unit> {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(cardScope: androidx.compose.foundation.layout.b0, composer: o, changed: Int) {
    if ((changed and 17) == 16 && composer.j()) {
      composer.G()
    } else {
      val modifier = androidx.compose.ui.k.a.a
      // The Box and the image both use y1.c with fraction 1 on the plain modifier.
      val fillModifier = y1.c(modifier, 1f)
      val shape = androidx.compose.ui.graphics.k2.a
      val boxModifier = androidx.compose.foundation.r.b(fillModifier, backgroundColor, shape)
      val boxMeasure = androidx.compose.foundation.layout.l.d(androidx.compose.ui.d.a.a, false)
      val compositeKeyHash = composer.J()
      val localMap = composer.o()
      val materializedModifier = androidx.compose.ui.i.c(composer, boxModifier)
      // The Box layout node is emitted by hand
      val constructor = androidx.compose.ui.node.g.a.b_3
      // If k() returns null, i.b() runs and a NullPointerException is thrown before the node is
      // started.
      if (composer.k() == null) {
        androidx.compose.runtime.i.b()
        throw NullPointerException()
      }
      composer.D()
      // Both the F(constructor) path and the p() path are followed by the same measure policy,
      // local map, hash and modifier setters.
      if (composer.g()) {
        composer.F(constructor)
      } else {
        composer.p()
      }
      z4.a(composer, boxMeasure, androidx.compose.ui.node.g.a.f_3)
      z4.a(composer, localMap, androidx.compose.ui.node.g.a.e_3)
      val hashSetter = androidx.compose.ui.node.g.a.i
      // The hash is written only when g() is true or the stored value differs from
      // compositeKeyHash.
      if (composer.g() || composer.y() != compositeKeyHash) {
        androidx.compose.animation.c0.b(compositeKeyHash, composer, compositeKeyHash, hashSetter)
      }
      z4.a(composer, materializedModifier, androidx.compose.ui.node.g.a.c_3)
      // Each branch calls O() with its own key, and both reach the single I() below.
      if (loadedState.value) {
        composer.O(1455927062)
        val center = androidx.compose.ui.d.a.e
        // The dimmer size is half of R.dimen.image_selector_item_size; for example, a value of 96
        // gives 48.
        val sizeModifier = y1.l(
          androidx.compose.foundation.layout.r.a_4.a(modifier, center),
          androidx.compose.ui.res.d.a(composer, R.dimen.image_selector_item_size) * 0.5f
        )
        // showProgress is forwarded unchanged, and the dimmer appears only after loadedState
        // becomes true.
        CropDimmer(showProgress, sizeModifier, composer, 0)
      } else {
        composer.O(1447696376)
      }
      composer.I()
      // The builder gets the value of composition local b_3, which is cast directly to Context.
      val requestBuilder = coil.request.h.a(
        composer.P(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b_3) as Context
      )
      requestBuilder.c = item.data
      // imageSize is passed for both arguments of b(), so width and height are equal.
      requestBuilder.b(imageSize, imageSize)
      // Fields i, o and p are set directly: i from a_2(100, 2), and p copies the ENABLED value
      // just stored in o.
      requestBuilder.i = coil.transition.a.a_2(100, 2)
      requestBuilder.o = coil.request.b.ENABLED
      requestBuilder.p = requestBuilder.o
      val request = requestBuilder.a()
      val imageModifier = y1.c(modifier, 1f)
      // The listener is created only while the slot is empty and is reused after that; it writes
      // into the loadedState captured at creation.
      var listener = composer.y()
      if (listener === o.a.a) {
        listener = LoadStateListener(loadedState)
        composer.r(listener)
      }
      // The listener is cast to Function1<Any?, Unit> to fit the parameter, which the suppressed
      // unchecked-cast warning allows.
      coil.compose.c.b(
        request,
        null,
        imageLoader,
        imageModifier,
        listener as Function1<Any?, Unit>,
        androidx.compose.ui.layout.h.a.a,
        false,
        composer,
        12782640,
        0,
        8016
      )
      // This s() balances the D() that began the Box.
      composer.s()
    }
  }
}
