/*
 * Carries replacement detail for one screen component, matched by its id, with a replay flag that
 * defaults to false.
 */
package com.evtetec.commerce.screen.viewmodel

import com.evtetec.commerce.prism.components.CommerceComponentDetail

sealed class ScreenComponentUpdate(open val id: String, open val replay: Boolean = false) {
    data class UpdateComponent(override val id: String, val data: CommerceComponentDetail, override val replay: Boolean = false): ScreenComponentUpdate(id, replay)
}
