/*
 * Key strings for one entitlement record: the asset identifier and names, the product identifier,
 * and the dates it takes effect and expires.
 */
package com.evtetec.id.android.constants;

public interface DIDEntitlementsConst {
    String ASSET_ID_KEY = "assetId";
    String DIGITAL_ASSET_NAME_KEY = "digitalAssetName";
    String DIGITAL_ASSET_SOURCE_NAME_KEY = "digitalAssetSourceName";
    String EFFECTIVE_DATE_KEY = "effectiveDate";
    String EXPIRATION_DATE_KEY = "expirationDate";
    String PRODUCT_ID_KEY = "productId";
}
