/*
 * Function object returning whatever the given API's packages() call yields.
 */
package com.melrolio.fantasyservice.packages

import unnamed.PackagesApi

object PackagesServicePackages : (PackagesApi) -> Any {
    override fun invoke(api: PackagesApi): Any =
        api.packages()
}
