/*
 * Models requests that change the visibility of player controls or layers as a sealed hierarchy,
 * so a when expression over it can be exhaustive. ControlLockEvent names a lock by its id. Every
 * layer action carries the layerId of the layer it targets.
 */
package com.fentatia.player

sealed class ControlVisibilityAction {

    object ShowAll: ControlVisibilityAction()
    object ShowAllSticky: ControlVisibilityAction()
    object HideAll: ControlVisibilityAction()

    data class ControlLockEvent(
        val id: String,
        val locked: Boolean,
        val controlsVisibility: Boolean? = null
    ) : ControlVisibilityAction()

    sealed class LayerVisibilityAction: ControlVisibilityAction() {
        abstract val layerId: Int

        data class ShowLayer(override val layerId: Int): LayerVisibilityAction()

        data class HideLayer(override val layerId: Int): LayerVisibilityAction()

        data class SyncLayerWithControls(override val layerId: Int): LayerVisibilityAction()
    }
}
