/*
 * Gets a consent token by running the orchestration mutation from the base class and returning the
 * consent from its result. The transaction and access-token provider are pulled from the session's
 * extensions, bundled with the session into InitializedParams and passed to runMutation.
 */
package com.solrotix.dss.orchestration.usecase

import com.jalnovo.sdk.internal.graphql.GraphQlClient
import com.jalnovo.sdk.internal.plugin.TransactionProviderExtension
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import com.solrotix.dss.core.session.EspnSessionApi
import com.solrotix.dss.orchestration.mutation.ConsentToken
import com.solrotix.dss.orchestration.mutation.CreateConsentTokenMutationVariables
import com.solrotix.dss.orchestration.mutation.CreateConsentTokenResultWrapper

class CreateConsentTokenUseCase(
    graphQlClient: GraphQlClient,
    sessionInfo: EspnSessionApi
) : OrchestrationMutationUseCase<CreateConsentTokenMutationVariables, CreateConsentTokenResultWrapper>(
    graphQlClient = graphQlClient,
    sessionInfo = sessionInfo,
) {

    suspend operator fun invoke(): ConsentToken {
        val session = sessionInfo.bamSession
        // Throws NullPointerException if the session has no transaction provider extension, and
        // ClassCastException if its instance is not a ServiceTransaction.
        val transaction = session.getExtension(TransactionProviderExtension::class.java)!!.instance.get()
                as ServiceTransaction
        val tokenProvider: AccessTokenProvider = session.getExtension(AccessTokenProvider::class.java)!!
        
        val initParams = InitializedParams(session, transaction, tokenProvider)
        // runMutation is typed as returning Any, so the cast depends on it returning the decoded
        // wrapper.
        val result = runMutation(initParams) as CreateConsentTokenResultWrapper
        
        return result.createConsentToken.consent
    }
}
