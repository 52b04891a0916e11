/*
 * Lists the two outcomes a permission request can have: denied or granted.
 */
package com.evtetec.webapp.core.models

enum class PermissionRequest {
    DENIED,
    GRANTED
}
