package com.solrotix.fantasy.activity.main.injection

import dagger.Module

/**
 * Empty Dagger module. The factories take it as a constructor argument but never call any methods
 * on it.
 */
@Module
class ActivityModule
