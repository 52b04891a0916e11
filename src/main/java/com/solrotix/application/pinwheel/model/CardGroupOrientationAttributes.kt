/*
 * Two decoration sizes that every card group orientation must supply.
 */
package com.solrotix.application.pinwheel.model

interface CardGroupOrientationAttributes {
    val gutterItemDecoratorSize: Int
    val itemDecorationSize: Int
}
