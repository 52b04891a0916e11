/*
 * Five card kinds, carrying no data beyond name and ordinal.
 */
package com.jalvivik.androidmediaplugin.data

enum class CardType {
    BrandBumper,
    Slug,
    ContentPromo,
    NoahCard,
    TuneInCard
}
