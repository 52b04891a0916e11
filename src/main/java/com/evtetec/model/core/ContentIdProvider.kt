/*
 * Single-method contract whose implementers return a ContentId, either FromString or Undefined.
 */
package com.evtetec.model.core

interface ContentIdProvider {
    fun contentId(): ContentId
}
