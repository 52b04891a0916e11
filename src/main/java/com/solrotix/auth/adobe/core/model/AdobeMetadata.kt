/*
 * Holds one keyed metadata record as a value type. Equality comes from the data class, while
 * hashing and text form are written by hand.
 */
package com.solrotix.auth.adobe.core.model

data class AdobeMetadata(
    val mkKeyId: Int,
    val mkArgumentsAsString: String,
    val msUserMetadataResult: String,
    val msSimpleResult: String,
    val msIsEncrypted: Boolean,
) {
    // Hash and text list msIsEncrypted third, ahead of the two result strings.
    override fun hashCode(): Int {
        // Starts from mkKeyId and folds in each later property by multiplying by 31 and adding its
        // hash, wrapping on Int overflow. It covers the same five properties that equals compares,
        // so equal objects hash alike.
        var result = mkKeyId
        result = result * 31 + mkArgumentsAsString.hashCode()
        result = result * 31 + msIsEncrypted.hashCode()
        result = result * 31 + msUserMetadataResult.hashCode()
        result = result * 31 + msSimpleResult.hashCode()
        return result
    }

    override fun toString(): String =
        "AdobeMetadata(mkKeyId=$mkKeyId, mkArgumentsAsString=$mkArgumentsAsString, msIsEncrypted=$msIsEncrypted, " +
            "msUserMetadataResult=$msUserMetadataResult, msSimpleResult=$msSimpleResult)"
}
