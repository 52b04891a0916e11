/*
 * Wraps the static OM SDK entry points in overridable default methods, so callers obtain
 * activation, ad sessions and event objects through an interface instance. OpenMeasurementSession
 * activates first, then creates a session and builds both event objects from it.
 */
package com.fentatia.player.ads.om

import android.content.Context
import com.iab.omid.library.partner.Omid
import com.iab.omid.library.partner.adsession.AdEvents
import com.iab.omid.library.partner.adsession.AdSession
import com.iab.omid.library.partner.adsession.AdSessionConfiguration
import com.iab.omid.library.partner.adsession.AdSessionContext
import com.iab.omid.library.partner.adsession.media.MediaEvents

interface OpenMeasurementAdSessionFactory {
    fun activateOmid(context: Context) {
        Omid.activate(context)
    }

    fun createAdSession(sessionConfig: AdSessionConfiguration, sessionContext: AdSessionContext): AdSession {
        return AdSession.createAdSession(sessionConfig, sessionContext)
    }

    fun createAdEvents(adSession: AdSession): AdEvents {
        return AdEvents.createAdEvents(adSession)
    }

    fun createMediaEvents(adSession: AdSession): MediaEvents {
        return MediaEvents.createMediaEvents(adSession)
    }
}
