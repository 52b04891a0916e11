/*
 * A privacy-controlled provider whose purposes, category and vendor may be absent.
 */
package com.solrotix.dataprivacy.model

data class DataPrivacyProvider(
    val identifier: String,
    val purposes: List<String>?,
    val categoryId: String?,
    val vendor: Vendor2?
)
