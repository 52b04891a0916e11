/*
 * Dagger module that builds one ShareBrain per WebAppScope from the handler in
 * WebAppShareDependencies. It adds that brain, a new ShareCallbacks around it and a supports entry
 * to the engine's multibound sets.
 */
package com.evtetec.cuento.webapp.share.injection

import com.evtetec.cuento.webapp.share.ShareBrain
import com.evtetec.cuento.webapp.share.ShareCallbacks
import com.evtetec.webapp.core.engine.brains.WebAppBrain
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks
import com.evtetec.webapp.core.engine.supports.ConstantWebAppSupports
import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider
import com.evtetec.webapp.core.injection.WebAppScope
import com.evtetec.webapp.core.injection.WebAppSubcomponent
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
class WebAppShareModule {

    @Provides
    @IntoSet
    fun provideShareBrain(shareBrain: ShareBrain): WebAppBrain = shareBrain

    @Provides
    @WebAppScope
    fun provideShareBrainInstance(dependencies: WebAppShareDependencies) = ShareBrain(dependencies.webAppShareHandler)

    /**
     * Not scoped, so each request builds a new ShareCallbacks, all wrapping the one scoped brain.
     */
    @Provides
    @IntoSet
    fun provideShareCallbacks(shareBrain: ShareBrain, webAppSubcomponent: WebAppSubcomponent): WebAppCallbacks =
        ShareCallbacks(shareBrain, webAppSubcomponent.jsonParser)

    @Provides
    @IntoSet
    fun provideShareWebAppSupports(): WebAppSupportsProvider {
        // Advertises openShareSheet at version 2; the key is a literal equal to
        // COMMAND_OPEN_SHARE_SHEET, so renaming one requires renaming the other.
        return ConstantWebAppSupports(mapOf("openShareSheet" to 2))
    }
}
