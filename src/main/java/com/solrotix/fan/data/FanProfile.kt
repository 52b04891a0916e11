/*
 * Jackson-mapped profile that ignores unknown JSON fields; absent fields keep a null date or
 * false.
 */
package com.solrotix.fan.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
class FanProfile(
        var createDate: Date? = null,
        var isInsider: Boolean = false,
        var hasNotificationPreferences: Boolean = false,
        var useSortGlobal: Boolean = false)
