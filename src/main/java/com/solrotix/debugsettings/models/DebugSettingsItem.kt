/*
 * Models the four kinds of entries the debug settings screen can show: an on/off toggle, a
 * dropdown, a dropdown applied by a separate button, and a plain button. Each variant hides its
 * full constructor, so callers set only the label and content. The public constructor fills in the
 * id and whether acting on the entry closes the screen.
 */
package com.solrotix.debugsettings.models

sealed class DebugSettingsItem {

    data class Toggle private constructor(
        val id: String,
        val closeDebugSettings: Boolean,
        val label: String,
        val defaultValue: Boolean,
    ) : DebugSettingsItem() {
        /**
         * The id is always "DmpDebugOverlay", the toggle closes the screen, and it starts off.
         */
        constructor(label: String) : this("DmpDebugOverlay", true, label, false)
    }

    data class Dropdown private constructor(
        val id: String,
        val closeDebugSettings: Boolean,
        val label: String,
        val options: Set<String>,
        val defaultValue: String,
        /** Companion writes to apply, keyed by the selected option. */
        val selectionWrites: Map<String, List<DebugSettingsCompanionWrite>>,
    ) : DebugSettingsItem() {

        /**
         * Unlike the other variants, the caller supplies the id, but closeDebugSettings is still
         * always true. Options missing from selectionWrites simply have no entry in the map.
         */
        constructor(
            id: String,
            label: String,
            options: Set<String>,
            defaultValue: String,
            selectionWrites: Map<String, List<DebugSettingsCompanionWrite>>,
        ) : this(id, true, label, options, defaultValue, selectionWrites)
    }

    /**
     * A dropdown with a separate button; selecting an option alone does not apply it.
     */
    data class DropdownConfirm private constructor(
        val id: String,
        val closeDebugSettings: Boolean,
        val label: String,
        val buttonText: String,
        val options: Set<String>,
    ) : DebugSettingsItem() {
        /**
         * The id is always "SendNotification", and this is the only variant that leaves the screen
         * open.
         */
        constructor(
            label: String,
            buttonText: String,
            options: Set<String>,
        ) : this("SendNotification", false, label, buttonText, options)
    }

    data class Button private constructor(
        val id: String,
        val closeDebugSettings: Boolean,
        val label: String,
        val buttonText: String,
    ) : DebugSettingsItem() {
        /**
         * The id is always "ButtonCrash", and a press closes the screen.
         */
        constructor(label: String, buttonText: String) : this("ButtonCrash", true, label, buttonText)
    }
}
