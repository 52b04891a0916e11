/*
 * Declares a shared style tag constant that Java code reads as a static field of StylingKt.
 */
@file:JvmName("StylingKt")

package com.evtetec.widget.styleabletext

const val STYLE_COPYRIGHT = "style:copyright"
