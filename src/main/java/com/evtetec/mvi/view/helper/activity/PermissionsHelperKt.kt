/*
 * Request code sent with PermissionsHelper's permission requests so that their results can be
 * matched.
 */
@file:JvmName("PermissionsHelperKt")

package com.evtetec.mvi.view.helper.activity

const val PERMISSIONS_HELPER_REQUEST_CODE = 569
