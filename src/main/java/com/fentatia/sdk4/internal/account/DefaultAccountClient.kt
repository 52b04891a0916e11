/*
 * Implements AccountClient through Kotlin class delegation. Each operation forwards to the
 * matching injected default client, so Dagger builds the four clients, and this class adds no
 * logic of its own.
 */
package com.fentatia.sdk4.internal.account

import javax.inject.Inject

internal class DefaultAccountClient @Inject constructor(
    createAccountClient: DefaultCreateAccountClient,
    createAccountGrantClient: DefaultCreateAccountGrantClient,
    getAccountClient: DefaultGetAccountClient,
    updateAccountAttributesClient: DefaultUpdateAccountClient
) : AccountClient,
        CreateAccountClient by createAccountClient,
        CreateAccountGrantClient by createAccountGrantClient,
        GetAccountClient by getAccountClient,
        UpdateAccountClient by updateAccountAttributesClient
