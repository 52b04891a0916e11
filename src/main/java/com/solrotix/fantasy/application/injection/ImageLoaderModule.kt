package com.solrotix.fantasy.application.injection

import dagger.Module

/**
 * Installed in TelemetrySubcomponent and in ImageLoaderSubcomponent; it declares no bindings of its
 * own.
 */
@Module
class ImageLoaderModule
