/*
 * Annotated module interface that declares no bindings of its own.
 */
package com.jalnovo.sdk.internal.session

import com.fentatia.shadow.dagger.Module

@Module
internal interface SessionModule {}
