/*
 * Dagger bindings derived from a CommerceContainerFragment: its host activity under several types,
 * its arguments, and a fragment-scoped MVI subcomponent. The subcomponent is built with a
 * CommerceContainerFragmentModule wrapping the fragment and is exposed as
 * CommerceContainerMviCycleHostDependencies.
 */
package com.evtetec.commerce.container.injection

import android.app.Activity
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.evtetec.commerce.container.CommerceContainerFragment
import com.evtetec.dependencyinjection.IntentExtras

import dagger.Module
import dagger.Provides

/**
 *  Provides the dependencies of the commerce container fragment and
 *  builds its MVI subcomponent.
 */
@Module(
    subcomponents = [
        CommerceContainerFragmentMviSubComponent::class
    ]

)
class CommerceFragmentModule {

    @Provides
    fun provideActivity(fragment: CommerceContainerFragment): Activity {
        // requireActivity throws IllegalStateException when the fragment is not attached, so these
        // activity bindings must only be resolved while it is.
        return fragment.requireActivity()
    }

    @Provides
    fun provideAppCompatActivity(fragment: CommerceContainerFragment): AppCompatActivity {
        val activity = fragment.requireActivity()
        // The unchecked cast throws ClassCastException if the host activity is not an
        // AppCompatActivity.
        return activity as AppCompatActivity
    }

    @Provides
    @IntentExtras
    fun provideArguments(fragment: CommerceContainerFragment): Bundle {
        val arguments = fragment.arguments
        // Missing arguments fall back to the shared, immutable Bundle.EMPTY instead of null.
        return arguments ?: Bundle.EMPTY
    }

    @Provides
    fun provideFragmentActivity(fragment: CommerceContainerFragment): FragmentActivity {
        return fragment.requireActivity()
    }

    @Provides
    fun provideSubcomponent(subcomponent: CommerceContainerFragmentMviSubComponent):
            CommerceContainerMviCycleHostDependencies {
        return subcomponent
    }

    @Provides
    @CommerceFragmentScope
    fun subcomponent(
        builder: CommerceContainerFragmentMviSubComponent.Builder,
        commerceContainerDependencies: CommerceContainerDependencies,
        fragment: CommerceContainerFragment
    ): CommerceContainerFragmentMviSubComponent {
        // CommerceFragmentScope makes this run once per scope, so every host-dependencies request
        // in it returns the same subcomponent.
        return builder
            .module(CommerceContainerFragmentModule(fragment))
            .commerceDependencies(commerceContainerDependencies)
            .build()
    }
}
