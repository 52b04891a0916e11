/*
 * Base ID3 tag with a type label and untyped data, whose visit calls the visitor's genericTag
 * unless a subclass overrides it.
 */
package com.fentatia.player.id3

open class Id3Tag(val type: String, val data: Any?) {

    open fun visit(visitor: Id3TagVisitor) {
        visitor.genericTag(this)
    }
}
