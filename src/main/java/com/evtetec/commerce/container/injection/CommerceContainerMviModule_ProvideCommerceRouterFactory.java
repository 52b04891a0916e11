/*
 * Supplies the CommerceContainerRouter built by the module's provideCommerceRouter from nine
 * dependencies: activity and dialog helpers, a child view-model provider, the container view,
 * identity, the AppCompatActivity, strings, a navigator and a Courier. create stores the module
 * and nine providers. get() resolves them all on each call and passes them to the static
 * provideCommerceRouter, which returns the router only after a null check. The parameters are
 * positional and in one fixed order across the constructor, create, get and the module call.
 */
package com.evtetec.commerce.container.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.commerce.container.CommerceNavigator;
import com.evtetec.commerce.container.router.CommerceContainerRouter;
import com.evtetec.commerce.container.view.CommerceContainerView;
import com.evtetec.courier.Courier;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.identity.core.IdentityProvider;
import com.evtetec.mvi.viewmodel.TagFragmentViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Implements Factory so the graph can get a router from get() alone; no router is kept between
 * calls.
 */
public final class CommerceContainerMviModule_ProvideCommerceRouterFactory implements Factory<CommerceContainerRouter> {
    private final CommerceContainerMviModule module;
    private final Provider<ActivityHelper> activityHelperProvider;
    /**
     * Here childViewModelProvider wraps a TagFragmentViewModelProvider<String>. In
     * provideCommerceRouter the parameter of the same name is the unwrapped
     * TagFragmentViewModelProvider itself.
     */
    private final Provider<TagFragmentViewModelProvider<String>> childViewModelProvider;
    private final Provider<CommerceContainerView> commerceContainerViewProvider;
    private final Provider<DialogHelper> dialogHelperProvider;
    private final Provider<IdentityProvider<?>> oneIdRepositoryProvider;
    /**
     * The activity is resolved through its provider on each get(), so the router receives
     * whichever activity the graph supplies at that moment.
     */
    private final Provider<AppCompatActivity> activityProvider;
    private final Provider<StringHelper> stringHelperProvider;
    private final Provider<CommerceNavigator> commerceNavigatorProvider;
    private final Provider<Courier> courierProvider;


    /**
     * Private; reached only through create. Each provider is stored unresolved.
     */
    private CommerceContainerMviModule_ProvideCommerceRouterFactory(CommerceContainerMviModule module,
                                                                   Provider<ActivityHelper> activityHelperProvider,
                                                                   Provider<TagFragmentViewModelProvider<String>> childViewModelProvider,
                                                                   Provider<CommerceContainerView> commerceContainerViewProvider,
                                                                   Provider<DialogHelper> dialogHelperProvider,
                                                                   Provider<IdentityProvider<?>> oneIdRepositoryProvider,
                                                                   Provider<AppCompatActivity> activityProvider,
                                                                   Provider<StringHelper> stringHelperProvider,
                                                                   Provider<CommerceNavigator> commerceNavigatorProvider,
                                                                   Provider<Courier> courierProvider) {
        this.module = module;
        this.activityHelperProvider = activityHelperProvider;
        this.childViewModelProvider = childViewModelProvider;
        this.commerceContainerViewProvider = commerceContainerViewProvider;
        this.dialogHelperProvider = dialogHelperProvider;
        this.oneIdRepositoryProvider = oneIdRepositoryProvider;
        this.activityProvider = activityProvider;
        this.stringHelperProvider = stringHelperProvider;
        this.commerceNavigatorProvider = commerceNavigatorProvider;
        this.courierProvider = courierProvider;
    }

    /**
     * Passes all ten arguments through in order. Because every parameter has a different type, a
     * swap here would fail to compile instead of miswiring.
     */
    public static CommerceContainerMviModule_ProvideCommerceRouterFactory create(CommerceContainerMviModule module,
                                                                                 Provider<ActivityHelper> activityHelperProvider,
                                                                                 Provider<TagFragmentViewModelProvider<String>> childViewModelProvider,
                                                                                 Provider<CommerceContainerView> commerceContainerViewProvider,
                                                                                 Provider<DialogHelper> dialogHelperProvider,
                                                                                 Provider<IdentityProvider<?>> oneIdRepositoryProvider,
                                                                                 Provider<AppCompatActivity> activityProvider,
                                                                                 Provider<StringHelper> stringHelperProvider,
                                                                                 Provider<CommerceNavigator> commerceNavigatorProvider,
                                                                                 Provider<Courier> courierProvider) {
        // Argument order matches the constructor parameter for parameter.
        return new CommerceContainerMviModule_ProvideCommerceRouterFactory(module, activityHelperProvider, childViewModelProvider, commerceContainerViewProvider, dialogHelperProvider, oneIdRepositoryProvider, activityProvider, stringHelperProvider, commerceNavigatorProvider, courierProvider);
    }

    /**
     * Takes values that are already resolved, so childViewModelProvider here is the
     * TagFragmentViewModelProvider, not a dagger Provider.
     */
    public static CommerceContainerRouter provideCommerceRouter(CommerceContainerMviModule module, ActivityHelper activityHelper, TagFragmentViewModelProvider<String> childViewModelProvider, CommerceContainerView commerceContainerView, DialogHelper dialogHelper, IdentityProvider<?> oneIdRepository, AppCompatActivity activity, StringHelper stringHelper, CommerceNavigator commerceNavigator, Courier courier) {
        // The module receives nine values. The module instance is the receiver of the call rather
        // than an argument.
        CommerceContainerRouter router = module.provideCommerceRouter(activityHelper, childViewModelProvider, commerceContainerView, dialogHelper, oneIdRepository, activity, stringHelper, commerceNavigator, courier);
        // The router goes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(router);
        // Returned unchanged; nothing is cached, so a second get() builds a new router.
        return router;
    }

    @Override
    public CommerceContainerRouter get() {
        // The nine providers are resolved left to right before the module runs. An exception from
        // one stops the later ones and the module call.
        return provideCommerceRouter(this.module,
                this.activityHelperProvider.get(),
                this.childViewModelProvider.get(),
                this.commerceContainerViewProvider.get(),
                this.dialogHelperProvider.get(),
                this.oneIdRepositoryProvider.get(),
                this.activityProvider.get(),
                this.stringHelperProvider.get(),
                this.commerceNavigatorProvider.get(),
                this.courierProvider.get());
    }
}
