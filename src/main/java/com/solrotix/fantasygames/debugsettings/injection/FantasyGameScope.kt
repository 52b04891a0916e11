package com.solrotix.fantasygames.debugsettings.injection

import javax.inject.Scope

/**
 * Scope of the fantasy games debug settings bindings: one presenter, events relay and repository per
 * component that installs the debug settings modules.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FantasyGameScope
