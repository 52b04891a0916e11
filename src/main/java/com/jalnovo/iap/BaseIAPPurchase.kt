/*
 * Read-only view of one in-app purchase: product IDs, product type, market type and receipt JSON.
 */
package com.jalnovo.iap

import org.json.JSONObject

public interface BaseIAPPurchase {
    
    public val sku: String
    
    public val skus: List<String>
    
    public val productType: ProductType2
    
    public val marketType: MarketType
    
    public val originalJson: String
    
    public val receiptJSON: JSONObject
}
