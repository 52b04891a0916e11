/*
 * Dagger members injector for MviBottomSheetDialogFragment that takes its values from two
 * providers. The child fragment injector is written straight into the fragment's field. The
 * dependency object is handed to the fragment's own injectMviDependencies method. create() only
 * stores the providers, and nothing is read from them until injectMembers runs. Each injection
 * then calls get() once on each provider.
 */
package com.evtetec.mvi;

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class MviBottomSheetDialogFragment_MembersInjector<D extends AndroidMviCycleHostDependencies<?, ?>> implements MembersInjector<MviBottomSheetDialogFragment<D>> {
    private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;
    private final Provider<D> providerProvider;

    private MviBottomSheetDialogFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider, Provider<D> providerProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.providerProvider = providerProvider;
    }

    public static <D extends AndroidMviCycleHostDependencies<?, ?>> MembersInjector<MviBottomSheetDialogFragment<D>> create(Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider, Provider<D> providerProvider) {
        return new MviBottomSheetDialogFragment_MembersInjector<>(childFragmentInjectorProvider, providerProvider);
    }

    /**
     * Assigns the field directly, so childFragmentInjector must stay reachable from this package.
     * Otherwise this line no longer compiles.
     */
    public static <D extends AndroidMviCycleHostDependencies<?, ?>> void injectChildFragmentInjector(MviBottomSheetDialogFragment<D> mviBottomSheetDialogFragment, DispatchingAndroidInjector<Object> childFragmentInjector) {
        mviBottomSheetDialogFragment.childFragmentInjector = childFragmentInjector;
    }

    /**
     * Static and usable without an instance. It forwards to the fragment's method, which decides
     * how the dependencies are kept.
     */
    public static <D extends AndroidMviCycleHostDependencies<?, ?>> void injectInjectMviDependencies$libMviAndroid_release(MviBottomSheetDialogFragment<D> mviBottomSheetDialogFragment, D dependencies) {
        mviBottomSheetDialogFragment.injectMviDependencies$libMviAndroid_release(dependencies);
    }

    /**
     * The child fragment injector is set before the MVI dependencies. If either provider's get()
     * throws, the fields set before it keep their values.
     */
    public void injectMembers(MviBottomSheetDialogFragment<D> mviBottomSheetDialogFragment) {
        injectChildFragmentInjector(mviBottomSheetDialogFragment, this.childFragmentInjectorProvider.get());
        injectInjectMviDependencies$libMviAndroid_release(mviBottomSheetDialogFragment, this.providerProvider.get());
    }
}
