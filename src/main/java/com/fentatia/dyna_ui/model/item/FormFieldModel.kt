/*
 * Shared contract for form items: an optional form key and a typed default value.
 */
package com.fentatia.dyna_ui.model.item

interface FormFieldModel<T> {

    val form: String?

    val defaultValue: T
}
