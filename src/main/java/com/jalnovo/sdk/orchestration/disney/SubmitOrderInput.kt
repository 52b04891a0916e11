/*
 * Holds the data for an order submission. Only paymentMethodId, lineItems and orderCampaigns are
 * required, and every other property may be null; SubmitOrderInputJsonAdapter handles its JSON
 * form.
 */
package com.jalnovo.sdk.orchestration.disney

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class SubmitOrderInput(
    public val paymentMethodId: String,
    public val cardSecurityCode: String?,
    public val strongCustomerAuth: StrongCustomerAuthInput?,
    public val affiliateTracking: AffiliateTrackingInput?,
    public val lineItems: List<SubmitOrderLineItemInput>,
    public val orderCampaigns: List<OrderCampaignInput>,
    public val metadata: MetadataInput?,
    public val offerId: String?,
    public val purchaseContext: PurchaseContextInput?,
)
