package com.jalnovo.iap

/**
 * The kind of product a purchase grants. ProductType2 is the same enum (ENTITLED, SUBSCRIPTION,
 * UNKNOWN) that BaseIAPPurchase declares its productType with, so the two names are one type.
 */
typealias ProductType = ProductType2
