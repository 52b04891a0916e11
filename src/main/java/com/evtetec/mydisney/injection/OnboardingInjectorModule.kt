/*
 * Declares the OnboardingFragment as a binding under OnboardingScope.
 */
package com.evtetec.mydisney.injection

import com.evtetec.mydisney.fragment.OnboardingFragment

interface OnboardingInjectorModule {

    @OnboardingScope
    fun provideFragment(): OnboardingFragment

}
