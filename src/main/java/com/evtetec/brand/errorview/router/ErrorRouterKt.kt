/*
 * Request code ErrorRouter uses to launch the connectivity panel.
 */
@file:JvmName("ErrorRouterKt")

package com.evtetec.brand.errorview.router

const val REQUEST_CODE_INTERNET_CONNECTIVITY = 1387
