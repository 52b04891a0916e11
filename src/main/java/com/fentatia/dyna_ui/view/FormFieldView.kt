/*
 * Declares a generic view contract exposing one read-only input value of type T.
 */
package com.fentatia.dyna_ui.view

interface FormFieldView<T> {
    val input: T
}
