package com.melrolio.fantasyservice.cuentoconfig.model

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Configuration for the various analytics services.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ConfigAnalytics(
  val conviva: ConfigConviva = ConfigConviva(),
  val comscore: ConfigComscore = ConfigComscore(),
  val nielsen: ConfigNielsen = ConfigNielsen(),
  val newrelic: ConfigNewRelic = ConfigNewRelic(),
  val braze: ConfigBraze = ConfigBraze()
) : Parcelable
