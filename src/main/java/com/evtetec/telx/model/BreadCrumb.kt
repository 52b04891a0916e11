/*
 * Immutable record of one breadcrumb event, where only the id and the raw payload may be null.
 */
package com.evtetec.telx.model

data class BreadCrumb(val type: String,
                      val subType: String,
                      val action: String,
                      val timestamp: Long,
                      val id: Long?,
                      val raw: String?)
