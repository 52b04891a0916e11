/*
 * Token format constants: split on '.', and the payload is segment 1.
 */
@file:JvmName("DtciTokenParserKt")

package com.evtetec.entitlement.dtci

const val DELIMITER: Char = '.'
const val PAYLOAD_INDEX: Int = 1
const val MINIMUM_SIZE: Int = 2
