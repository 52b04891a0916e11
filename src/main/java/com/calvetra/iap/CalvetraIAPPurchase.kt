package com.calvetra.iap

import com.squareup.moshi.JsonClass

import java.io.Serializable

import org.json.JSONObject

/**
 * CalvetraIAPPurchase object used to retrieve information about an in app purchase
 */
@JsonClass(generateAdapter = true)
open class CalvetraIAPPurchase (val marketType: Market.MarketType) : Serializable {
    /**
     * itemType and sku start as null. Callers must handle a purchase whose market filled in
     * neither.
     */
    var itemType: CalvetraIAPProduct.CalvetraIAPProductType? = null

    var sku: String? = null

    var originalJson: String? = null

    /**
     * The base class always returns null and false here. Subclasses override these values per
     * market, and the JSON adapter neither writes nor reads them.
     */
    open val receiptJSON: JSONObject? = null

    open val isPending: Boolean = false
}
