/*
 * Lists the paywall actions as four singleton objects under a sealed MviAction subtype, each with
 * its name as toString, a fixed hash and equality by type. Because the interface is sealed, a when
 * over PaywallAction can cover all four without an else, and adding a fifth object breaks such
 * exhaustive whens until they handle it.
 */
package com.solrotix.disney.media.player.features.paywall

import com.solrotix.mvi.MviAction

sealed interface PaywallAction : MviAction {
    public object ReAuthorizeThenStartPlayer : PaywallAction {

        override fun toString(): kotlin.String = "ReAuthorizeThenStartPlayer"

        override fun hashCode(): kotlin.Int = 1885244699

        override fun equals(other: kotlin.Any?): kotlin.Boolean = this === other || other is ReAuthorizeThenStartPlayer
    }

    public object ShowOneIdLogin : PaywallAction {

        override fun toString(): kotlin.String = "ShowOneIdLogin"

        override fun hashCode(): kotlin.Int = -477736816

        override fun equals(other: kotlin.Any?): kotlin.Boolean = this === other || other is ShowOneIdLogin
    }

    public object ShowPaywall : PaywallAction {

        override fun toString(): kotlin.String = "ShowPaywall"

        override fun hashCode(): kotlin.Int = -722302806

        override fun equals(other: kotlin.Any?): kotlin.Boolean = this === other || other is ShowPaywall
    }

    public object ShowProviderLogin : PaywallAction {

        override fun toString(): kotlin.String = "ShowProviderLogin"

        override fun hashCode(): kotlin.Int = -1122150352

        override fun equals(other: kotlin.Any?): kotlin.Boolean = this === other || other is ShowProviderLogin
    }
}
