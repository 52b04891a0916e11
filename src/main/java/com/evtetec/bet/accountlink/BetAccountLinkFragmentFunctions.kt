/*
 * Packs the link content into a fresh Bundle under a fixed key and sets it as the arguments of a
 * new fragment, which BetAccountLinkMviModule reads back; JvmName fixes the Java class name.
 */
@file:JvmName("BetAccountLinkFragmentKt")

package com.evtetec.bet.accountlink

import android.os.Bundle
import com.evtetec.bet.accountlink.model.BetAccountLinkContent

const val ARGUMENT_BET_ACCOUNT_LINK_CONTENT =
    "ARGUMENT_BET_ACCOUNT_LINK_CONTENT"

public fun BetAccountLinkContent.bundle(): Bundle =
    Bundle().apply { putParcelable(ARGUMENT_BET_ACCOUNT_LINK_CONTENT, this@bundle) }

public fun createBetAccountLinkFragment(
    content: BetAccountLinkContent
): BetAccountLinkFragment =
    BetAccountLinkFragment().apply {
        arguments = content.bundle()
    }
