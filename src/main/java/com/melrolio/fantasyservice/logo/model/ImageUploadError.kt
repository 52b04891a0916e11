/*
 * Pairs a numeric error code with its localized description text.
 */
package com.melrolio.fantasyservice.logo.model

data class ImageUploadError(
        val code: Int,
        val localizedDescription: String
)
