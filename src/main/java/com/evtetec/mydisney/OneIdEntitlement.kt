/*
 * Holds one entitlement's product and asset names; each may be null.
 */
package com.evtetec.mydisney

data class OneIdEntitlement(val productId : String?,
                            val digitalAssetName : String?,
                            val digitalAssetSourceName : String?)
