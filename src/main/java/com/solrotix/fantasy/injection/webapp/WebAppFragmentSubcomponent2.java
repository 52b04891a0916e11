/*
 * Dagger Android subcomponent that injects WebAppFragment instances within WebAppScope and is
 * created through its nested Builder factory.
 */
package com.solrotix.fantasy.injection.webapp;

import com.evtetec.webapp.core.WebAppFragment;
import com.evtetec.webapp.core.injection.WebAppScope;

import dagger.android.AndroidInjector;

@WebAppScope
public interface WebAppFragmentSubcomponent2 extends AndroidInjector<WebAppFragment> {
    interface Builder extends AndroidInjector.Factory<WebAppFragment> {
    }
}
