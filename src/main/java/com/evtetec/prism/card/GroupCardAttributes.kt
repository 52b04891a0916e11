/*
 * Group attributes that carry their child cards directly.
 */
package com.evtetec.prism.card

interface GroupCardAttributes : GroupAttributes {
    val cards: List<ComponentData<out ComponentDetail>>
}
