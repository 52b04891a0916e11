/*
 * Defines a runtime-retained injection scope used by DmpSubcomponentModule.
 */
package com.evtetec.mediaplayer.player.dmp.injection

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DmpScope
