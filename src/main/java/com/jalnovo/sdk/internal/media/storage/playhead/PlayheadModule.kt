/*
 * Declares PlayheadModule, an empty @Module interface with no bindings or includes.
 */
package com.jalnovo.sdk.internal.media.storage.playhead

import com.fentatia.shadow.dagger.Module

@Module
interface PlayheadModule
