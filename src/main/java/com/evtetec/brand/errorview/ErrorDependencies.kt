/*
 * Bundles the activity, courier, connectivity service and error router handler into one value
 * passed together.
 */
package com.evtetec.brand.errorview

import android.app.Activity
import com.evtetec.ConnectivityService
import com.evtetec.brand.errorview.router.ErrorRouterHandler
import com.evtetec.courier.Courier

data class ErrorDependencies(
    val activity: Activity,
    val courier: Courier,
    val connectivityService: ConnectivityService,
    val errorRouterHandler: ErrorRouterHandler
)
