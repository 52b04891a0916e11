/*
 * Holds one flag, false by default, with equality on that flag; hashCode returns 1231 or 1237, the
 * values java.lang.Boolean uses, so equal states hash equally.
 */
package com.solrotix.disney.media.player.features.paywall

public class AuthenticationViewState(public val waitingForAuthentication: kotlin.Boolean = false) {

    public override fun toString(): kotlin.String =
        "AuthenticationViewState(waitingForAuthentication=" + waitingForAuthentication + ")"

    public override fun hashCode(): kotlin.Int = if (waitingForAuthentication) 1231 else 1237

    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        return other is AuthenticationViewState && waitingForAuthentication == other.waitingForAuthentication
    }
}
