/*
 * Pairs a layout and its data under one shared detail type.
 */
package com.evtetec.prism.card

data class Component<out DetailType : ComponentDetail>(
    val layout: ComponentLayout<@UnsafeVariance DetailType>,
    val data: ComponentData<@UnsafeVariance DetailType>
)
