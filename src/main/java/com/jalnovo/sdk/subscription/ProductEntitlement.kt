package com.jalnovo.sdk.subscription

/**
 * A product's entitlement is the same model the subscriber API reads (id, name, desc, partner), so
 * the subscription API's products use that class and its adapter.
 */
typealias ProductEntitlement = com.jalnovo.sdk.subscriber.ProductEntitlement
