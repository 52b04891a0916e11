/*
 * Builds socket authentication messages from the current access token, session id and bootstrap
 * configuration. getAuthenticationMessage blocks on the token and session lookups, packs
 * application, device and SDK details into a SessionReference, and passes its parts to
 * AuthenticationMessage. getSessionAuthenticationMessage takes a SessionReference that was built
 * elsewhere. Both methods create the message by reflection through the five-parameter constructor,
 * and throw IllegalStateException if no such constructor exists.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.fedcontext.ApplicationContext
import com.jalnovo.sdk.internal.eventedge.fedcontext.DeviceContext
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import com.jalnovo.sdk.internal.eventedge.fedcontext.SdkContext
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.socket.AuthenticationMessage
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.socket.SessionAuthenticationMessage
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.jalnovo.sdk.session.SessionInfoExtension
import javax.inject.Inject
import javax.inject.Provider

class DefaultAuthenticationMessageComposer @Inject constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val sessionInfoExtensionProvider: Provider<SessionInfoExtension>,
    private val configurationProvider: ConfigurationProvider,
    private val tokenProvider: AccessTokenProvider
) : AuthenticationMessageComposer {
    /**
     * Both blockingGet calls hold the calling thread until the token and the session arrive, and
     * an error from either lookup is rethrown out of this method.
     */
    override fun getAuthenticationMessage(): AuthenticationMessage {
        // A single transaction is fetched and shared by the token lookup and the session lookup.
        val transaction = transactionProvider.get()
        val token = tokenProvider.getAccessToken(transaction).blockingGet()
        val sessionInfoExtension = sessionInfoExtensionProvider.get()
        val sessionId = sessionInfoExtension.getSession(transaction).blockingGet().sessionId
        val bootstrapConfiguration = configurationProvider.bootstrapConfiguration
        // For example, runtime "x" and device profile "y" give the platform string "android/x/y".
        val sdkUserAgent = "android/${bootstrapConfiguration.applicationRuntime}/${bootstrapConfiguration.deviceProfile}"
        // Only the token and the fedContext of this reference are read when the message is built
        // below.
        val sessionReference = SessionReference(
            FedContext(
                ApplicationContext(
                    id = bootstrapConfiguration.applicationId,
                    name = bootstrapConfiguration.applicationName,
                    version = bootstrapConfiguration.applicationVersion
                ),
                DeviceContext(
                    manufacturer = bootstrapConfiguration.device.manufacturer,
                    model = bootstrapConfiguration.device.model,
                    modelFamily = null,
                    platformId = bootstrapConfiguration.device.sdkPlatform,
                    operatingSystem = bootstrapConfiguration.device.operatingSystem,
                    operatingSystemVersion = bootstrapConfiguration.device.operatingSystemVersion
                ),
                SdkContext(
                    platform = sdkUserAgent,
                    version = "19.0.3",
                    clientId = bootstrapConfiguration.clientIdHeaderValue,
                    deviceFamily = bootstrapConfiguration.device.deviceFamily,
                )
            ),
            token,
            0,
            true
        )


        // Singular constructor for AuthenticationMessage should be the 1 with no default args
        // Get and invoke the constructor without argument defaults
        val messageBuilder = AuthenticationMessage::class.constructors.find { it.parameters.size == 5 }
            ?: throw IllegalStateException("Auth message constructor not found")

        // The arguments are positional: session id, token, then the application, device and SDK
        // contexts. If their types do not match the chosen constructor's parameters, call throws.
        val message = messageBuilder.call(
            sessionId,
            sessionReference.token,
            sessionReference.fedContext.application,
            sessionReference.fedContext.device,
            sessionReference.fedContext.sdk
        )
        return message
    }

    /**
     * Unlike getAuthenticationMessage, this does no blocking lookups; every value comes from the
     * arguments.
     */
    override fun getSessionAuthenticationMessage(
        sessionId: String,
        sessionReference: SessionReference
    ): SessionAuthenticationMessage {
        // Singular constructor for SessionAuthenticationMessage should be the 1 with no default args
        // Get and invoke the constructor without argument defaults
        val messageBuilder = SessionAuthenticationMessage::class.constructors.find { it.parameters.size == 5 }
            ?: throw IllegalStateException("Auth message constructor not found")

        // Uses the same positional argument order as in getAuthenticationMessage.
        val message = messageBuilder.call(
            sessionId,
            sessionReference.token,
            sessionReference.fedContext.application,
            sessionReference.fedContext.device,
            sessionReference.fedContext.sdk
        )
        return message
    }
}
