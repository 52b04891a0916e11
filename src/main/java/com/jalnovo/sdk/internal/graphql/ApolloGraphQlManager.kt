/*
 * Declares an internal interface with no members, implemented by DefaultApolloGraphQlManager.
 */
package com.jalnovo.sdk.internal.graphql

internal interface ApolloGraphQlManager
