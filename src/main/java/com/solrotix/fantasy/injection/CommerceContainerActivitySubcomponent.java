/*
 * Dagger Android injector for CommerceContainerActivity, marked with CommerceScope; its nested
 * Builder is the factory Dagger uses to create it.
 */
package com.solrotix.fantasy.injection;

import com.evtetec.commerce.container.CommerceContainerActivity;
import com.evtetec.commerce.container.injection.CommerceScope;

import dagger.android.AndroidInjector;

@CommerceScope
public interface CommerceContainerActivitySubcomponent extends AndroidInjector<CommerceContainerActivity> {

    interface Builder extends AndroidInjector.Factory<CommerceContainerActivity> {
    }
}
