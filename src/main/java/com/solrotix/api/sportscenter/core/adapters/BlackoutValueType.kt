package com.solrotix.api.sportscenter.core.adapters

/**
This enum defines all the original types fields that would be parsed with [AnyOfBlackoutApiModelAdapter]
*/
enum class BlackoutValueType {
    /**
     * A bare JSON string value.
     */
    STRING,
    OBJECT
}
