/*
 * Names the two case conversions a text-case styling can apply.
 */
package com.evtetec.widget.styleabletext

enum class Case {
    UPPERCASE,
    LOWERCASE
}
