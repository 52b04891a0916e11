/*
 * Supplies a ScreenResultFactory by calling ScreenViewModelModule.providesResultFactory with a
 * ModuleVariantResolver, a Courier and a CommerceContextBuilder, then rejecting a null result.
 * create stores the module and the three providers. get() resolves all three on every call and
 * hands them to the static providesResultFactory, which callers holding ready values can also use
 * directly.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.viewmodel.ScreenResultFactory;
import com.evtetec.commerce.variant.ModuleVariantResolver;
import com.evtetec.courier.Courier;
import com.evtetec.purchase.CommerceContextBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ScreenViewModelModule_ProvidesResultFactoryFactory implements Factory<ScreenResultFactory> {
    private final Provider<Courier> courierProvider;

    private final Provider<ModuleVariantResolver> variantResolverProvider;

    private final Provider<CommerceContextBuilder> commerceContextBuilderProvider;

    /**
     * Held directly, so every get() calls providesResultFactory on this one module instance.
     */
    private final ScreenViewModelModule module;

    private ScreenViewModelModule_ProvidesResultFactoryFactory(ScreenViewModelModule module,
            Provider<ModuleVariantResolver> variantResolverProvider,
            Provider<Courier> courierProvider,
            Provider<CommerceContextBuilder> commerceContextBuilderProvider) {
        this.module = module;
        this.variantResolverProvider = variantResolverProvider;
        this.courierProvider = courierProvider;
        this.commerceContextBuilderProvider = commerceContextBuilderProvider;
    }

    /**
     * Parameters run resolver, courier, builder, which differs from the field declaration order;
     * the constructor assigns each field by name, so field order has no effect.
     */
    public static ScreenViewModelModule_ProvidesResultFactoryFactory create(ScreenViewModelModule module,
            Provider<ModuleVariantResolver> variantResolverProvider,
            Provider<Courier> courierProvider,
            Provider<CommerceContextBuilder> commerceContextBuilderProvider) {
        return new ScreenViewModelModule_ProvidesResultFactoryFactory(module, variantResolverProvider, courierProvider, commerceContextBuilderProvider);
    }

    public static ScreenResultFactory providesResultFactory(ScreenViewModelModule instance,
            ModuleVariantResolver variantResolver, Courier courier,
            CommerceContextBuilder commerceContextBuilder) {
        ScreenResultFactory resultFactory = instance.providesResultFactory(variantResolver, courier, commerceContextBuilder);
        // The module's result goes through Preconditions.checkNotNullFromProvides before being
        // handed out.
        Preconditions.checkNotNullFromProvides(resultFactory);
        return resultFactory;
    }

    @Override
    public ScreenResultFactory get() {
        // Arguments are resolved left to right, variant resolver, then courier, then context
        // builder, before the module is called.
        return providesResultFactory(module, variantResolverProvider.get(), courierProvider.get(), commerceContextBuilderProvider.get());
    }
}
