package com.evtetec.dxc.simid

import kotlinx.serialization.Serializable

/**
 * This class represents a deferred value that is rejected
 */
@Serializable
data class RejectValue (
    /**
     * A number indicating the cause of the rejection
     */
    val errorCode: UShort,
    /**
     * A string providing additional information about the rejection
     */
    val message: String
)
