/*
 * A three-way result type in which ERROR keeps a failed check distinct from STATIC.
 */
package com.solrotix.image.selector.gif

enum class GifKind { ANIMATED, STATIC, ERROR }
