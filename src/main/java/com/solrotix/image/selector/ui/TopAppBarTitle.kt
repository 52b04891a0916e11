/*
 * Supplies top bar title content for any selection that is not Empty. It emits the text found
 * through the resource id in titleResIdState and makes that text clickable through
 * ItemClickHandler. The modifier chain applies i1.j with 8 in its third slot, then a u1.a block
 * remembered per animation, then r0.b with the click handler. The handler is rebuilt when the
 * selection state, click subject or uiState changes, so a click publishes through the current
 * subject.
 */
package com.solrotix.image.selector.ui

import androidx.compose.foundation.layout.w1
import androidx.compose.material3.x2
import androidx.compose.runtime.a2
import androidx.compose.runtime.o
import com.solrotix.image.selector.model.ImageSelection
import com.solrotix.image.selector.view.ImageSelectorEvent
import io.reactivex.subjects.PublishSubject

class TopAppBarTitle(
  val uiState: ImageSelection,
  val animation: androidx.compose.animation.core.c<*, *>,
  val selectedState: a2<SelectorStage>,
  val clickSubject: PublishSubject<ImageSelectorEvent>,
  val titleResIdState: a2<Pair<*, *>>
) : Function3<w1, o, Int, Unit> {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(topBarScope: w1, composer: o, changed: Int) {
    if ((changed and 17) == 16 && composer.j()) {
      composer.G()
    } else {
      val uiState = this.uiState
      // For Empty, only the O() with the other key runs and no title is emitted; both branches
      // reach the I() below.
      if (uiState !is ImageSelection.Empty) {
        composer.O(-200298758)
        // The second element of the pair must be a Number holding a resource id; any other type
        // throws ClassCastException.
        val textValue = androidx.compose.ui.res.g.a(
          composer,
          (titleResIdState.value.second as Number).toInt()
        )
        val fontFamily = BentonSansFonts.bentonSansFamily
        val boxModifier = androidx.compose.foundation.layout.i1.j(
          androidx.compose.ui.k.a.a,
          0f,
          0f,
          8f,
          0f,
          11
        )
        val animation = this.animation
        val animationChanged = composer.A(animation)
        var layerBlock = composer.y()
        val empty = o.a.a
        // The layer block is rebuilt only when composer.A reports a different animation; otherwise
        // the same block object is reused.
        if (animationChanged || layerBlock === empty) {
          layerBlock = androidx.compose.runtime.snapshots.v(animation, 3)
          composer.r(layerBlock)
        }
        val semanticsModifier = androidx.compose.ui.graphics.u1.a(boxModifier, layerBlock as Function1<Any?, Unit>)
        val selectedState = this.selectedState
        val stateChanged = composer.N(selectedState)
        val clickSubject = this.clickSubject
        // This uses the plain or operator, not ||, so all three comparisons run on every pass.
        val anyChanged = stateChanged or composer.A(clickSubject) or composer.A(uiState)
        var clickHandler = composer.y()
        // A new handler captures the current clickSubject, uiState and selectedState, and it emits
        // only while selectedState holds Crop.
        if (anyChanged || clickHandler === empty) {
          clickHandler = ItemClickHandler(clickSubject, uiState, selectedState)
          composer.r(clickHandler)
        }
        // r0.b is applied last, wrapping the chain built from boxModifier and the u1.a layer
        // block.
        val clickableModifier = androidx.compose.foundation.r0.b(
          7,
          semanticsModifier,
          clickHandler as Function0<Unit>,
          false
        )
        // The text uses size 18 and the shared font family, and the clickable modifier is passed
        // as the second argument.
        x2.b(
          textValue,
          clickableModifier,
          0L,
          androidx.compose.ui.unit.s.c(18),
          null,
          fontFamily,
          0L,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          composer,
          1575936,
          0,
          130996
        )
      } else {
        // In the Empty branch nothing is emitted between this O() and the I() below.
        composer.O(-207771153)
      }
      composer.I()
    }
  }
}
