/*
 * Supplies an ErrorViewStateFactory from ErrorViewModelModule and an ActivityHelper. The factory
 * stores the module and an ActivityHelper provider. Each get() fetches a helper at call time and
 * delegates to the static providesViewStateFactory, which asks the module to build the view-state
 * factory. The same state-factory type is one of the inputs the ErrorViewModel factory in this
 * package requests.
 */
package com.evtetec.brand.errorview.injection;

import com.evtetec.brand.errorview.viewmodel.ErrorViewStateFactory;
import com.evtetec.helper.activity.ActivityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ErrorViewModelModule_ProvidesViewStateFactoryFactory implements Factory<ErrorViewStateFactory> {

    private final ErrorViewModelModule module;

    private final Provider<ActivityHelper>   activityHelperProvider;

    private ErrorViewModelModule_ProvidesViewStateFactoryFactory(ErrorViewModelModule module,
            Provider<ActivityHelper> activityHelperProvider) {
        this.module = module;
        this.activityHelperProvider = activityHelperProvider;
    }

    public static ErrorViewModelModule_ProvidesViewStateFactoryFactory create(
            ErrorViewModelModule module, Provider<ActivityHelper> activityHelperProvider) {
        return new ErrorViewModelModule_ProvidesViewStateFactoryFactory(module,
                activityHelperProvider);
    }

    /**
     * This is the static form for callers that already have an ActivityHelper. A null result from
     * the module makes checkNotNullFromProvides throw a NullPointerException, so null is never
     * returned.
     */
    public static ErrorViewStateFactory providesViewStateFactory(ErrorViewModelModule instance,
            ActivityHelper activityHelper) {
        ErrorViewStateFactory viewStateFactory = instance.providesViewStateFactory(activityHelper);
        Preconditions.checkNotNullFromProvides(viewStateFactory);
        return viewStateFactory;
    }

    @Override
    public ErrorViewStateFactory get() {
        return providesViewStateFactory(module, activityHelperProvider.get());
    }
}
