package com.fentatia.dyna_ui.model

/**
 * An enum of Actions that a View can execute
 */
enum class DynaUiAction {
    purchase,
    restore,
    register,
    login,
    dismiss,
    mvpd,
    view,
    onSelectPropertyUpdate,
    onSelectExecuteMethod,
    /**
     * Fallback value for actions that are not otherwise listed.
     */
    unknown;
}
