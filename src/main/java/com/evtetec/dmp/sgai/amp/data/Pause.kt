/*
 * Data class for a pause entry, with optional format and click URI plus vendors.
 */
package com.evtetec.dmp.sgai.amp.data

import android.net.Uri
import com.evtetec.dmp.OpenMeasurementVendor

public data class Pause(
  val id: String,
  val format: String?,
  val index: Int,
  val clickUrl: Uri?,
  val openMeasurementVendors: List<OpenMeasurementVendor>
)
