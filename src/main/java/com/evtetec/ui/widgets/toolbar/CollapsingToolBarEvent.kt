/*
 * Two singleton event types that report whether the collapsing toolbar is collapsed or expanded.
 */
package com.evtetec.ui.widgets.toolbar

sealed class CollapsingToolBarEvent {
    object ToolbarCollapsed : CollapsingToolBarEvent()
    object ToolbarExpanded : CollapsingToolBarEvent()
}
