/*
 * Supplies a TokenRepository from a CommerceContainerDependencies module: create() wraps the
 * module, and get() forwards to the static getTokenRepository, which calls the module and
 * null-checks the repository before returning it.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.identity.token.TokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceContainerDependencies_GetTokenRepositoryFactory implements Factory<TokenRepository> {
    private final CommerceContainerDependencies module;

    private CommerceContainerDependencies_GetTokenRepositoryFactory(CommerceContainerDependencies dependencies) {
        // Stored once; the factory caches nothing, so each get() asks the module again.
        this.module = dependencies;
    }

    @Override
    public TokenRepository get() {
        return getTokenRepository(this.module);
    }

    public static CommerceContainerDependencies_GetTokenRepositoryFactory create(CommerceContainerDependencies dependencies) {
        return new CommerceContainerDependencies_GetTokenRepositoryFactory(dependencies);
    }

    /**
     * Shared by get() and static callers; the result passes through
     * Preconditions.checkNotNullFromProvides before return.
     */
    public static TokenRepository getTokenRepository(CommerceContainerDependencies instance) {
        TokenRepository returnObj = instance.getTokenRepository();
        // A null repository raises NullPointerException instead of being returned.
        Preconditions.checkNotNullFromProvides(returnObj);
        return returnObj;
    }
}
