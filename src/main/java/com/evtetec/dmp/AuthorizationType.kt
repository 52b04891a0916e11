/*
 * Kinds of authorization; isTve is true for every kind but Direct.
 */
package com.evtetec.dmp

enum class AuthorizationType {
    Direct,
    TveMvpd,
    TveIsp,
    TveOpen;

    val isTve: Boolean get() = this != Direct
}
