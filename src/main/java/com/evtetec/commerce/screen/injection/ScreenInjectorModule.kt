/*
 * Declares how the plain screen fragment is supplied within its scope.
 */
package com.evtetec.commerce.screen.injection

import com.evtetec.commerce.screen.ScreenFragment

interface ScreenInjectorModule {
    @ScreenScope
    fun provideFragment(): ScreenFragment
}
