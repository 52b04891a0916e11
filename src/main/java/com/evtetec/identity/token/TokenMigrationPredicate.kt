/*
 * A callable test, used as predicate(oldToken), that returns a Boolean for a token string.
 */
package com.evtetec.identity.token

interface TokenMigrationPredicate {
    operator fun invoke(oldToken: String): Boolean
}
