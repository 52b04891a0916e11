/*
 * Names the courier node that qualifies the Courier given to BetAccountLinkResultFactory.
 */
@file:JvmName("BetAccountLinkMviModuleKt")

package com.evtetec.bet.accountlink.injection

internal const val PARENT_COURIER_BET_ACCOUNT_LINK = "ParentBetAccountLinkCourier"
