package com.solrotix.image.selector.gif

/**
 * Fixed signatures for recognising image formats from a file's leading bytes; the arrays are
 * shared and mutable, so callers must only read them.
 */
object ImageMagicBytes {

    /**
     * RIFF is the outer container tag; a WebP file starts with these four bytes before the WEBP
     * tag.
     */
    @JvmField
    val RIFF_MAGIC: ByteArray = byteArrayOf(
        0x52.toByte(), // R
        0x49.toByte(), // I
        0x46.toByte(), // F
        0x46.toByte()  // F
    )

    /**
     * WebP tag that follows the RIFF header and its four-byte size field, so it sits at offset 8.
     */
    @JvmField
    val WEBP_MAGIC: ByteArray = byteArrayOf(
        0x57.toByte(), // W
        0x45.toByte(), // E
        0x42.toByte(), // B
        0x50.toByte()  // P
    )

    /**
     * The full eight-byte PNG signature; all eight must match.
     */
    @JvmField
    val PNG_MAGIC: ByteArray = byteArrayOf(
        0x89.toByte(), 0x50.toByte(), 0x4E.toByte(), 0x47.toByte(),  // PNG header
        0x0D.toByte(), 0x0A.toByte(), 0x1A.toByte(), 0x0A.toByte()  // CR LF SUB LF
    )
}
