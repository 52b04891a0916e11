package com.jalnovo.sdk.orchestration.internal.disney

import com.fentatia.core.networking.converters.Converter
import com.fentatia.shadow.dagger.BindsInstance
import com.fentatia.shadow.dagger.Component
import com.jalnovo.sdk.internal.annotations.PluginScope
import com.jalnovo.sdk.orchestration.disney.DisneyPlugin
import com.jalnovo.sdk.plugin.PluginRegistry
import com.jalnovo.sdk.session.SessionExtensionModule

@Component(modules = [DisneyModule::class, SessionExtensionModule::class])
@PluginScope
interface DisneyPluginComponent {
    /**
     * Injects the required dependencies into the supplied instance.
     *
     * @param disneyPlugin The plugin instance to inject.
     */
    fun inject(disneyPlugin: DisneyPlugin)

    /**
     * Builds an instance of [DisneyPluginComponent] which is initialized with the parameters
     * provided in this [Builder].
     */
    @Component.Builder
    interface Builder {
        /**
         * Sets the supplied [PluginRegistry] as a required dependency for the
         * [DisneyPluginComponent] being built.
         *
         * @param pluginRegistry The plugin registry to bind.
         *
         * @return This [Builder] instance to enable method chaining.
         */
        @BindsInstance
        fun registry(pluginRegistry: PluginRegistry): Builder

        // Binds the supplied Converter into the graph; it must be set before build() is called.
        @BindsInstance
        fun converter(converter: Converter): Builder

        /**
         * Builds an instance of [DisneyPluginComponent] which is initialized with the parameters
         * provided in this [Builder].
         *
         * @return [DisneyPluginComponent] which is initialized with the parameters provided in
         * this [Builder].
         */
        fun build(): DisneyPluginComponent
    }
}
