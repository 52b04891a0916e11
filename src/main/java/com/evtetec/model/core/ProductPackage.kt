/*
 * Immutable package record: name, entitlement, purchaseable flag and SKUs are required, while
 * image URL, monthly and annual SKUs and description default to null.
 */
package com.evtetec.model.core

data class ProductPackage(
    val name: String,
    val entitlement: String,
    val purchaseable: Boolean,
    val skus: List<String>,
    val imageUrl: String? = null,
    val monthlySku: String? = null,
    val annualSku: String? = null,
    val description: String? = null
)
