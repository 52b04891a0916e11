/*
 * Returns a new divider component that reads no module data.
 */
package com.evtetec.commerce.mapper

import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.data.PrismDividerData

fun divider(): CommerceComponentDetail = PrismDividerData()
