package com.evtetec.purchase

import com.evtetec.prism.card.ComponentData
import com.evtetec.telx.TelxEvent

/**
 * Events used for tracking purposes in the Commerce SDK.
 */
sealed class CommerceTrackingEvent : TelxEvent {
  /**
   * Event is fired when component is viewed
   */
  object Impression : CommerceTrackingEvent()

  /**
   * Event is fired when user interacts with a module.
   *
   * @param componentData content
   * @param eventDetail optional event detail to be logged
   */
  data class Interaction(
    val eventDetail: String? = null,
    val componentData: ComponentData<*>? = null,
  ) : CommerceTrackingEvent()

  /**
   * Event is fired when the state of the [selectedSku] toggle has changed.
   *
   * @param selectedSku the selected sku
   */
  data class ProductToggle(public val selectedSku: String) : CommerceTrackingEvent()
}
