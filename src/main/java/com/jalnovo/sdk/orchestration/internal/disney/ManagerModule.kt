/*
 * Declares an empty module interface that contributes no bindings of its own.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import com.fentatia.shadow.dagger.Module

@Module internal interface ManagerModule
