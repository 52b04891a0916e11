/*
 * Empty variables object for a mutation that takes no arguments.
 */
package com.solrotix.dss.orchestration.mutation

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class CreateConsentTokenMutationVariables
