/*
 * Describes the GraphQL request for the flag at me, then account, then parentalControls, then
 * isProfileCreationProtected. Those four levels match the nesting of the result classes in this
 * package, from the result wrapper down to the parental controls.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import androidx.annotation.Keep

import com.jalnovo.sdk.internal.graphql.GraphQlRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class CheckIsProfileCreationProtectedRequest(
    override val query: String,
    override val variables: CheckIsProfileCreationProtectedVariables
) : GraphQlRequest<CheckIsProfileCreationProtectedVariables> {
  // In the body, not the constructor: the adapter neither reads nor writes it.
  override val operationName: String = "checkIsProfileCreationProtected"

  companion object {
    /**
     * trimMargin drops the blank first line and each line's whitespace up to its '|', leaving only
     * the query's own indentation.
     */
    val QUERY: String = """
        |
        |        query {
        |          me {
        |            account {
        |              parentalControls {
        |                isProfileCreationProtected
        |              }
        |            }
        |          }
        |        }
        |        """.trimMargin()
  }
}
