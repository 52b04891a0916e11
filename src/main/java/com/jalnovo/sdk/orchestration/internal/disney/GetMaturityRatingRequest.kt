/*
 * Carries the GraphQL query that reads the maturity rating of the active profile of the account
 * under me, sent with the operation name getMaturityRating.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.graphql.GraphQlRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal class GetMaturityRatingRequest(
    override val query: String,
    override val variables: GetMaturityRatingVariables
) : GraphQlRequest<GetMaturityRatingVariables> {
    // In the body, not the constructor: the adapter neither reads nor writes it.
    override val operationName: String = "getMaturityRating"

    companion object {
        /**
         * The query declares no variables and no name of its own, so nothing in it refers to the
         * variables value.
         */
        const val QUERY = """
    query{
      me {
        account {
          activeProfile {
            maturityRating {
              ratingSystem
              ratingSystemValues
              contentMaturityRating
            }
          }
        }
      }
    }
  """
    }
}
