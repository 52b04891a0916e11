/*
 * Declares an empty Dagger module that ImageSelectorModuleFactory takes as its module.
 */
package com.solrotix.fantasy.injection.logo

import dagger.Module

@Module
class AnimatedGifsModule
