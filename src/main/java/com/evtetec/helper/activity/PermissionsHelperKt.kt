/*
 * Request code passed with every permission request PermissionsHelper makes.
 */
@file:JvmName("PermissionsHelperKt")

package com.evtetec.helper.activity

const val PERMISSIONS_HELPER_REQUEST_CODE = 569
