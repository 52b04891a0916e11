/*
 * Declares the five optional subtypes an InsertionContent may carry.
 */
package com.jalvivik.androidmediaplugin.playio

enum class InsertionPointContentSubType { BrandBumper, Slug, ContentPromo, NoahCard, TuneInCard }
