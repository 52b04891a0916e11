/*
 * Two integer view-type constants, 1 and 2, named for carousel items.
 */
package com.evtetec.commerce.screen.view

const val CAROUSEL_EVENT_VIEW_TYPE = 1
const val CAROUSEL_ARTICLE_VIEW_TYPE = 2
