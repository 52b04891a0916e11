/*
 * Provides a named preference store and reads a boolean kill-switch flag from it, passing a value
 * derived from a system property as the fallback.
 */
package com.evtetec.telx.application.injection

import android.app.Application
import com.evtetec.helper.app.PreferenceRepository
import io.reactivex.Single

const val TELX_KILL_SWITCH = "TelxKillSwitch"

class TelxKillSwitchModule {
    fun providePreferenceRepository(application: Application): PreferenceRepository =
            PreferenceRepository(application, "kill_telx_name")

    /**
     * The fallback is true only if the TelxKillSwitch property equals "true" ignoring case; an
     * absent or other value gives false.
     */
    fun provideTelxKillSwitch(preferenceRepository: PreferenceRepository): Single<Boolean> =
            preferenceRepository.read("kill_telx_key",
                    java.lang.Boolean.parseBoolean(System.getProperty(TELX_KILL_SWITCH, "false")))
}
