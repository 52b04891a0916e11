/*
 * Builds the GraphQL request that sends an UpdateDeviceOperatingSystemInput through the
 * updateDeviceOperatingSystem mutation.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.graphql.GraphQlRequest
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class UpdateDeviceOperatingSystemMutationRequest(
  override val query: String,
  override val variables: UpdateDeviceOperatingSystemMutationRequestVariables,
  override val operationName: String = "updateDeviceOperatingSystem"
) : GraphQlRequest<UpdateDeviceOperatingSystemMutationRequestVariables> {

  companion object {
    /**
     * The query declares $updateDeviceOperatingSystem as a non-null
     * UpdateDeviceOperatingSystemInput, and the input is stored in variables under that same name
     * so the two can be bound. ${"$"} yields a literal dollar sign inside the raw string. Only
     * accepted is selected from the result.
     */
    fun init(updateDeviceOperatingSystem: UpdateDeviceOperatingSystemInput):
        UpdateDeviceOperatingSystemMutationRequest
        = UpdateDeviceOperatingSystemMutationRequest(query =
  """
     mutation updateDeviceOperatingSystem(${"$"}updateDeviceOperatingSystem: UpdateDeviceOperatingSystemInput!) {
       updateDeviceOperatingSystem(updateDeviceOperatingSystem: ${"$"}updateDeviceOperatingSystem) {
         accepted
         
       }
     }
     """,
        variables = UpdateDeviceOperatingSystemMutationRequestVariables(updateDeviceOperatingSystem
        = updateDeviceOperatingSystem))
  }
}
