/*
 * Passes the current age band from the injected provider to the web app. On attach it publishes
 * the band through AgeBandCommands, and modifyUrl writes it into the URL query.
 */
package com.evtetec.cuento.webapp.ageband

import android.net.Uri
import com.evtetec.cuento.webapp.ageband.injection.WebAppAgeBandDependencies
import com.evtetec.webapp.core.engine.brains.WebAppBrain
import com.solrotix.android.extensions.replaceQueryParam
import io.reactivex.Single

class AgeBandBrain(private val dependencies: WebAppAgeBandDependencies,
                   private val ageBandCommands: AgeBandCommands) : WebAppBrain() {

    override fun attach() {
        super.attach()

        // super.attach() runs first. The provider is read again here, and a blank band publishes
        // nothing.
        dependencies.ageBandProvider.currentAgeBand()
                .takeIf { it.isNotBlank() }
                ?.let { ageBandCommands.setAgeBand(it) }
    }

    /**
     * A blank band returns the url exactly as given, without parsing it. Otherwise the URL is
     * parsed and passed through replaceQueryParam with QUERY_PARAM_AGE_BAND and the band.
     */
    override fun modifyUrl(url: String, initialization: Boolean, embedded: Boolean): Single<String> =
            dependencies.ageBandProvider.currentAgeBand()
                    .takeIf { it.isNotBlank() }
                    ?.let { Single.just(Uri.parse(url).replaceQueryParam(QUERY_PARAM_AGE_BAND, it).toString()) }
                    ?: Single.just(url)

}
