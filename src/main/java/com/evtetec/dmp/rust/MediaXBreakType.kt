/*
 * The two kinds a MediaXBreakInfo type field can hold.
 */
package com.evtetec.dmp.rust

enum class MediaXBreakType {
    Point,
    Range
}
