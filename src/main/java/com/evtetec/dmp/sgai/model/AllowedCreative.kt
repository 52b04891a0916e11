/*
 * Enumerates allowed creative kinds with their type strings; only DXC_SHOP's string differs from
 * its name.
 */
package com.evtetec.dmp.sgai.model

enum class AllowedCreative(val type: String) {
    VIDEO("VIDEO"),
    DXC_GATEWAY_GO("DXC_GATEWAY_GO"),
    DXC_SHOP("DXC_GATEWAY_SHOP"),
    DXC_PAUSE_BASE("DXC_PAUSE_BASE"),
    DXC_PAUSE_EXPANDABLE("DXC_PAUSE_EXPANDABLE"),
    DXC_CHOICE("DXC_CHOICE")
}
