/*
 * One stateless TelxEvent object; every use refers to the same instance.
 */
package com.solrotix.image.selector.event

import com.evtetec.telx.TelxEvent

object LoadFromGalleryErrorEvent : TelxEvent
