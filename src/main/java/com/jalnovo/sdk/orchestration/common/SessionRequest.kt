/*
 * Builds the GraphQL request for the activeSession operation. init pairs the fixed QUERY text with
 * an empty SessionRequestVariables, and operationName falls back to its default of activeSession,
 * so the three parts always describe the same operation.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.graphql.GraphQlRequest
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class SessionRequest(
    override val query: String,
    override val variables: SessionRequestVariables,
    override val operationName: String = "activeSession"
) : GraphQlRequest<SessionRequestVariables> {

    companion object {
        /**
         * Callers get QUERY with no variables, which fits because the activeSession query declares
         * no parameters.
         */
        fun init(): SessionRequest = SessionRequest(
            query = QUERY,
            variables = SessionRequestVariables()
        )

        /**
         * Asks for one activeSession object covering device, session id, location, entitlements,
         * experiments, account, profile controls, identity, partner, maturity rating, home and
         * portability locations and feature flags; the ${""} pieces insert nothing and keep the
         * text a compile-time constant.
         */
        const val QUERY = """
    query activeSession {
      activeSession {        ${""}
        device {
          id
          platform
        }
        ${""}
        entitlements
        inSupportedLocation
        isSubscriber
        location {
          type
          countryCode
          dma
          asn
          regionName
          connectionType
          zipCode
          adsSupported
        }
        ${""}
        sessionId
        experiments {
          featureId
          variantId
          version
        }
        ${""}
        account {
          id
        }
        ${""}
        profile {
          id
          parentalControls {
            liveAndUnratedContent {
              enabled
            }
          }
        }
        ${""}
        identity {
          id
        }
                ${""}
        partnerName
        ${""}
        preferredMaturityRating {
          impliedMaturityRating
          ratingSystem
        }
        ${""}
        homeLocation {
          countryCode
        }
        ${""}
        portabilityLocation {
          countryCode
          type
        }
        ${""}
        features { ${""}
          coPlay
          download
          noAds
        }
        ${""}
       }
     }
  """
    }
}
