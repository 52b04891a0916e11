/*
 * Describes where media is placed, here as a free-form name.
 */
package com.evtetec.model.core

sealed class MediaPlacement {
    class FromString(val name: String) : MediaPlacement()
}
