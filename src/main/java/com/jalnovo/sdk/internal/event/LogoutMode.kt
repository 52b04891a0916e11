/*
 * The two logout modes; the enum carries no data beyond Hard and Soft.
 */
package com.jalnovo.sdk.internal.event

enum class LogoutMode {
    Hard,
    Soft
}
