/*
 * Declares how the bottom-sheet fragment is supplied within the bottom-sheet scope.
 */
package com.evtetec.commerce.screen.injection

import com.evtetec.commerce.screen.ScreenBottomSheetFragment

interface ScreenBottomSheetInjectorModule {
    @ScreenBottomSheetScope
    fun provideFragment(): ScreenBottomSheetFragment
}
