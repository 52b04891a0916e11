/*
 * Declares no bindings itself; its annotation only pulls in EventSubjectUpdaterModule.
 */
package com.jalnovo.sdk.internal.sockets

import com.fentatia.shadow.dagger.Module
import com.jalnovo.sdk.session.EventSubjectUpdaterModule

@Module(includes = [(EventSubjectUpdaterModule::class)])
internal interface EdgeServiceModule
