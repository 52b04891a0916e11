/*
 * Feature names that GraphFeatures.toQuery joins into its comma-separated value.
 */
@file:JvmName("GraphFeaturesKt")

package com.solrotix.api.watch.graph

const val FEATURES_PARAM_FLAGSHIP = "flagship"

const val FEATURES_PARAM_PBOV7 = "pbov7"

const val FEATURES_PARAM_SFB_ALL = "sfb-all"

const val FEATURES_PARAM_SFB_NON_LINEAR = "sfb-nonlinear"
