/*
 * Dagger module supplying WorkManagerExtension within PluginScope by looking it up in the
 * PluginRegistry. Its provider sits in a companion object marked JvmStatic, so no instance of the
 * module is needed.
 */
package com.fentatia.sdk4.workmanager

import com.fentatia.sdk4.internal.annotations.PluginScope
import com.jalnovo.sdk.plugin.PluginRegistry
import com.fentatia.shadow.dagger.Module
import com.fentatia.shadow.dagger.Provides
import kotlin.jvm.JvmStatic

@Module
abstract class WorkManagerExtensionModule {
    @Module
    companion object {
        @PluginScope
        @Provides
        @JvmStatic
        fun workManagerExtension(
            pluginRegistry: PluginRegistry
        ): WorkManagerExtension {
            return pluginRegistry.getExtension(WorkManagerExtension::class.java)
        }
    }
}
