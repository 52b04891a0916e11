/*
 * Declares no bindings itself; it bundles five Dagger modules so that any component listing
 * DisneyModule receives all of their bindings.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.fentatia.shadow.dagger.Module
import com.jalnovo.sdk.internal.graphql.GraphQlManagerModule
import com.jalnovo.sdk.session.AccessContextUpdaterModule
import com.jalnovo.sdk.session.SessionApiExtensionModule

@Module(includes = [
    ManagerModule::class,
    AccessContextUpdaterModule::class,
    GraphQlManagerModule::class,
    DisneyConverterModule::class,
    SessionApiExtensionModule::class
])
internal interface DisneyModule {
}
