/*
 * Enumerates headline levels in declared order, from Main down to SubHeadline.
 */
package com.evtetec.model.core

enum class HeadlineLevel {
    Main,
    Title1,
    Title2,
    Title3,
    Headline,
    SubHeadline
}
