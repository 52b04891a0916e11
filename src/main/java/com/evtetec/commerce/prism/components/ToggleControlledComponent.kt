package com.evtetec.commerce.prism.components

/**
 * This interface indicates that a component has an option to hide or show it
 */
interface ToggleControlledComponent {
    /**
     * Key of the option that decides whether this component is shown or hidden.
     */
    val toggleOption: String?
}
