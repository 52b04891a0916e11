/*
 * Contract for models exposing a string id, implemented by HeroContent and ImageGallery.
 */
package com.evtetec.model.core

interface Identifiable {
    val id: String
}
