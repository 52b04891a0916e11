/*
 * Context key passed to the styling providers when styling body text.
 */
@file:JvmName("BodyComponentBinderKt")

package com.evtetec.prism.cards.ui

const val BODY_COMPONENT_CONTEXT = "BODY_COMPONENT_CONTEXT"
