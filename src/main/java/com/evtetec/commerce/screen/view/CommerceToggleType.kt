package com.evtetec.commerce.screen.view

/**
 * All the available toggle types.
 *
 * @param value String value of the toggle type.
 */
enum class CommerceToggleType(val value: String) {
    DEFAULT("default"),
    STACKED("stacked");

    companion object {
        /**
         * Get the toggle type enum from a string type. If not found, it resolves to the default toggle type.
         *
         * @param value Arbitrary string value to use for resolution.
         * @return [CommerceToggleType] parsed from input.
         */
        fun from(value: String): CommerceToggleType {
            // Matches on the lowercase value string, not the enum name, so "STACKED" resolves to
            // DEFAULT.
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }

            // Any unknown or empty string falls back to DEFAULT rather than failing.
            return DEFAULT
        }
    }
}
