/*
 * Supplies PlayerControlsVisibilityModifier instances for dependency injection. The modifier needs
 * no dependencies, so one shared factory serves every request.
 */
package com.solrotix.fantasy.media.dss.espn;

import dagger.internal.Factory;

public final class PlayerControlsVisibilityModifier_Factory implements Factory<PlayerControlsVisibilityModifier> {
    private static final PlayerControlsVisibilityModifier_Factory INSTANCE = new PlayerControlsVisibilityModifier_Factory();

    @Override
    public PlayerControlsVisibilityModifier get() {
        return provideInstance();
    }

    public static PlayerControlsVisibilityModifier provideInstance() {
        return new PlayerControlsVisibilityModifier();
    }

    public static PlayerControlsVisibilityModifier_Factory create() {
        return INSTANCE;
    }

    public static PlayerControlsVisibilityModifier newPlayerControlsVisibilityModifier() {
        return new PlayerControlsVisibilityModifier();
    }
}
