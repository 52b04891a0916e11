package com.evtetec.paywall.accounthold.router

/**
 * Intent extra flagging that the user was logged out.
 */
const val EXTRA_USER_LOGGED_OUT: String = "com.evtetec.paywall.accounthold.router.EXTRA_USER_LOGGED_OUT"
