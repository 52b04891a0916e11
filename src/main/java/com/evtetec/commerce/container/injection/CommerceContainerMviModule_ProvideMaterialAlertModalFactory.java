/*
 * Supplies a MaterialAlertModal built by the module from a FragmentManager. get() resolves the
 * manager and passes it to the static provideMaterialAlertModal, which null-checks the modal
 * before returning it.
 */
package com.evtetec.commerce.container.injection;

import androidx.fragment.app.FragmentManager;

import com.evtetec.ui.widgets.dialog.MaterialAlertModal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommerceContainerMviModule_ProvideMaterialAlertModalFactory implements Factory<MaterialAlertModal> {
    private final CommerceContainerMviModule module;
    /**
     * Resolved on each get(), so the modal is tied to the FragmentManager the graph supplies at
     * that moment.
     */
    private final Provider<FragmentManager> fragmentManagerProvider;

    private CommerceContainerMviModule_ProvideMaterialAlertModalFactory(CommerceContainerMviModule module, Provider<FragmentManager> fragmentManagerProvider) {
        this.module = module;
        this.fragmentManagerProvider = fragmentManagerProvider;
    }

    public static CommerceContainerMviModule_ProvideMaterialAlertModalFactory create(CommerceContainerMviModule module, Provider<FragmentManager> provider) {
        return new CommerceContainerMviModule_ProvideMaterialAlertModalFactory(module, provider);
    }

    public static MaterialAlertModal provideMaterialAlertModal(CommerceContainerMviModule module, FragmentManager fragmentManager) {
        // Only the FragmentManager comes from the graph; the module decides how the modal is built
        // from it.
        MaterialAlertModal modal = module.provideMaterialAlertModal(fragmentManager);
        // Throws NullPointerException if the module returns null.
        Preconditions.checkNotNullFromProvides(modal);
        return modal;
    }

    @Override
    public MaterialAlertModal get() {
        // Nothing is cached, so two calls give two separate results from the module.
        return provideMaterialAlertModal(module, fragmentManagerProvider.get());
    }
}
