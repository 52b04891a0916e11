/*
 * An abstract MviScope dependency holder typed to OnboardingIntent and OnboardingViewState. Its
 * Builder must receive an OnboardingFragmentModule before build(), the order
 * OnboardingModule.subcomponent follows.
 */
package com.evtetec.mydisney.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mydisney.view.OnboardingIntent
import com.evtetec.mydisney.viewmodel.OnboardingViewState

@MviScope
abstract class OnboardingDependencies : AndroidMviCycleHostDependencies<OnboardingIntent, OnboardingViewState>() {

    interface Builder {
        fun module(module: OnboardingFragmentModule): Builder

        fun build(): OnboardingDependencies
    }
}
