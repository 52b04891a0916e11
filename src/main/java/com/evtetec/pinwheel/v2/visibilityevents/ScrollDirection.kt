/*
 * Names the two vertical scroll directions that visibility events carry.
 */
package com.evtetec.pinwheel.v2.visibilityevents

enum class ScrollDirection {
    UP,
    DOWN
}
