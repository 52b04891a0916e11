/*
 * Plain enum of four authorization kinds, with no fields or methods.
 */
package com.evtetec.dmp.internal.pbo

enum class AuthorizationType {
  DIRECT, TVE_MVPD, TVE_ISP, TVE_OPEN
}
