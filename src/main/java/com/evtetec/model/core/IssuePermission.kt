/*
 * Records an issue's purchase and share state, defaulting both to false.
 */
package com.evtetec.model.core

data class IssuePermission(val purchased: Boolean = false, val sharable: Boolean = false)
