/*
 * Click kinds, of which only the break content click URL is declared.
 */
package com.evtetec.dmp.rust

enum class MediaXClickType {
    BreakContentClickUrl
}
