/*
 * Carries an optional error message; an omitted message defaults to null.
 */
package com.solrotix.everscroll.utils

class EBNetworkError(
    val errorMessage: String? = null
)
