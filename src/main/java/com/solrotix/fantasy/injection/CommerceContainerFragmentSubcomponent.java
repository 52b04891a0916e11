/*
 * Dagger Android injector for CommerceContainerFragment, marked with CommerceFragmentScope; its
 * nested Builder is the factory Dagger uses to create it.
 */
package com.solrotix.fantasy.injection;

import com.evtetec.commerce.container.CommerceContainerFragment;
import com.evtetec.commerce.container.injection.CommerceFragmentScope;

import dagger.android.AndroidInjector;

@CommerceFragmentScope
public interface CommerceContainerFragmentSubcomponent extends AndroidInjector<CommerceContainerFragment> {
    interface Builder extends AndroidInjector.Factory<CommerceContainerFragment> {
    }
}
