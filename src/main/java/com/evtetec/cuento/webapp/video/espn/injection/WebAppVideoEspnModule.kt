/*
 * Dagger module that wires the video feature into the web app engine. A single scoped
 * VideoEspnBrain is built from the external handler. That instance is exposed to the engine as a
 * WebAppBrain and also given to the callbacks, together with the subcomponent's JSON parser. A
 * supports provider advertises the open-video command.
 */
package com.evtetec.cuento.webapp.video.espn.injection

import com.evtetec.cuento.webapp.video.espn.COMMAND_OPEN_VIDEO_ESPN
import com.evtetec.cuento.webapp.video.espn.VideoEspnBrain
import com.evtetec.cuento.webapp.video.espn.VideoEspnCallbacks
import com.evtetec.webapp.core.engine.brains.WebAppBrain
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks
import com.evtetec.webapp.core.engine.supports.ConstantWebAppSupports
import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider
import com.evtetec.webapp.core.injection.WebAppScope
import com.evtetec.webapp.core.injection.WebAppSubcomponent
import dagger.Module
import dagger.Provides

@Module
class WebAppVideoEspnModule {

    /**
     * Rebinds the scoped instance as a WebAppBrain, so the engine and the callbacks share the same
     * brain object.
     */
    @Provides
    fun provideVideoEspnBrain(videoEspnBrain: VideoEspnBrain): WebAppBrain = videoEspnBrain

    /**
     * Scoped, so every request within one web app scope receives this same instance.
     */
    @Provides
    @WebAppScope
    fun provideVideoEspnBrainInstance(
        dependencies: WebAppVideoEspnDependencies,
    ) = VideoEspnBrain(
        videoHandler = dependencies.videoHandler,
    )

    @Provides
    fun provideVideoEspnCallbacks(
        videoEspnBrain: VideoEspnBrain,
        webAppSubcomponent: WebAppSubcomponent
    ): WebAppCallbacks = VideoEspnCallbacks(
        videoBrain = videoEspnBrain,
        jsonParser = webAppSubcomponent.jsonParser,
    )

    /**
     * Lists the same command name that VideoEspnCallbacks handles, paired with the value 1.
     */
    @Provides
    fun provideVideoEspnWebAppSupports(): WebAppSupportsProvider =
        ConstantWebAppSupports(
            mapOf(
                COMMAND_OPEN_VIDEO_ESPN to 1
            )
        )
}
