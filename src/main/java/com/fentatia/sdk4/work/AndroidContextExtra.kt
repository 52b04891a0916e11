/*
 * Lets a plugin pull the Android application context out of the plugin extra it was given, and
 * fails fast with a descriptive error when the extra can't supply one.
 */
package com.fentatia.sdk4.work

import android.content.Context
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra

interface AndroidContextExtra: PluginExtra {

    val appContext: Context

    companion object {

        fun getContext(plugin: Plugin, extra: PluginExtra?): Context {
            // A missing extra and an extra of the wrong type both throw IllegalArgumentException,
            // with messages that name the plugin class.
            if (extra == null) {
                throw IllegalArgumentException(
                    "In order to create ${plugin::class.simpleName}, " +
                        "you have to provide it's implementation of ${AndroidContextExtra::class.simpleName} " +
                        "to 'initializePlugin' method"
                )
            }

            if (extra !is AndroidContextExtra) {
                throw IllegalArgumentException(
                    "Provided ${extra::class.simpleName} is not a subclass " +
                        "${AndroidContextExtra::class.simpleName} while creating ${plugin::class.simpleName}. " +
                        "Make sure to call SdkSession#createApi method with correct ${PluginExtra::class.simpleName}"
                )
            }

            // The type check above smart-casts extra, which makes appContext reachable here.
            return extra.appContext
        }
    }
}
