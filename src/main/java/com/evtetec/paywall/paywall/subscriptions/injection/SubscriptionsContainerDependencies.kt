package com.evtetec.paywall.paywall.subscriptions.injection

import com.evtetec.commerce.PaywallRepository
import com.evtetec.courier.Courier
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.repository.ProductRepository
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mydisney.OneIdService
import com.evtetec.purchase.Product
import com.evtetec.purchase.PurchaseProvider
import com.solrotix.billing.UserEntitlementManager

/**
 * Dependencies needed by the Subscriptions container
 */
data class SubscriptionsContainerDependencies(
    val courier: Courier,
    val purchaseProvider: PurchaseProvider<Product>,
    val breadCrumber: BreadCrumber,
    val paywallRepository: PaywallRepository,
    val productRepository: ProductRepository,
    val baseUserEntitlementManager: UserEntitlementManager,
    val stringHelper: StringHelper,
    val oneIdService: OneIdService
)
