package com.adobe.marketing.mobile.internal.util

/**
 * The literal exceeds Int.MAX_VALUE, so toInt keeps the bit pattern as a negative Int.
 */
private const val FNV1A_32_BIT_OFFSET_BASIS: Int = 0x811C9DC5.toInt()
private const val FNV1A_32_BIT_PRIME: Int = 0x01000193

/**
Computes the FNV1A 32-bit hash for the given string.
@param input the [String] that needs to be hashed.
@return an [Int] hash value. 0 is returned in the event of empty or null strings.
 */
private fun computeFnv1aHash(input: String?): Int {
    input ?: return 0

    var hash: Int = if (input.trim().isEmpty()) {
        // Blank input starts from zero instead of the offset basis
        0
    } else {
        FNV1A_32_BIT_OFFSET_BASIS
    }

    // Hashes the encoded bytes, not chars; masking with 0xFF stops negative bytes from
    // sign-extending.
    input.toByteArray().forEach { char ->
        // Xor the hashed value with the current byte, and multiply it with the prime
        hash = (hash xor char.toInt().and(0xFF)) * FNV1A_32_BIT_PRIME
    }

    // Int overflow wraps, which gives the modulo 2^32 arithmetic the hash relies on.
    return hash
}

/**
 * Wrapper to expose the FNV1A 32-bit hash computation for instances of [String].
 * @return a [Long] holding the unsigned hash value. 0 is returned in the event of empty or null strings.
 */
internal fun String?.fnv1a32(): Long = computeFnv1aHash(this).toLong().and(0xFFFFFFFFL)
