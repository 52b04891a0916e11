package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep

/**
 * Mode of ad insertion.
 *
 * @property SGAI Server Guided Ad Insertion
 * @property SSAI Server Side Ad Insertion
 */
@Keep
enum class InsertionMode {
  /**
   * Order matters if the values are ever compared or stored by ordinal.
   */
  SGAI, SSAI
}
