package com.solrotix.fantasy.application.injection

import com.melrolio.fantasyservice.cuentoconfig.model.CuentoConfigResponse

/**
 * Values the application graph reads out of the cuento config.
 */
object CuentoConstants {

    /**
     * The logo uploads API base URL from the config's endpoints; empty when the config names none.
     */
    fun getAppLogoUrls(config: CuentoConfigResponse): String =
        config.endpoints.logoUploads?.baseUrl.orEmpty()
}
