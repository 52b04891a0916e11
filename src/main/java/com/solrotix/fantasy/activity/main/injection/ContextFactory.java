/*
 * Supplies one of two bindings from a single factory class: id 0 yields a new
 * MainActivityViewState, and any other id yields a new CommerceContextBuilder, with every call
 * making a fresh object.
 */
package com.solrotix.fantasy.activity.main.injection;

import com.evtetec.purchase.CommerceContextBuilder;
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState;
import com.solrotix.fantasy.injection.CommerceNavigationModule;

import dagger.internal.Factory;

// Shared factory: the id selects which binding is provided.
public final class ContextFactory implements Factory<Object> {
    public final int id;
    public final Object module;

    public ContextFactory(Object obj, int i) {
        this.id = i;
        this.module = obj;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                ((MainActivityModule) this.module).getClass();
                return new MainActivityViewState();
            default:
                ((CommerceNavigationModule) this.module).getClass();
                return new CommerceContextBuilder();
        }
    }
}
