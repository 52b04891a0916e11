package com.evtetec.dxc.simid

import kotlinx.serialization.Serializable

/**
 * Indicates whether the SDK supports navigation.
 */
@Serializable
enum class NavigationSupport {
    /** The container does not open URLs.  */
    NotSupported
}
