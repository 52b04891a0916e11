/*
 * Single client type that joins the create, grant, get and update account operations.
 */
package com.fentatia.sdk4.internal.account

internal interface AccountClient : CreateAccountClient, CreateAccountGrantClient, GetAccountClient,
    UpdateAccountClient
