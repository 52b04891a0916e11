/*
 * A closed set of three card group layouts: horizontal, vertical and grid. Each carries its two
 * decoration sizes, and both default to zero when not given.
 */
package com.solrotix.application.pinwheel.model

sealed class CardGroupOrientation : CardGroupOrientationAttributes {
    data class Horizontal(override val gutterItemDecoratorSize: Int = 0, override val itemDecorationSize: Int = 0) :
        CardGroupOrientation()

    data class Vertical(override val gutterItemDecoratorSize: Int = 0, override val itemDecorationSize: Int = 0) :
        CardGroupOrientation()

    data class Grid(override val gutterItemDecoratorSize: Int = 0, override val itemDecorationSize: Int = 0) :
        CardGroupOrientation()
}
