/*
 * Abstract parcelable base for custom standard component details, giving a default constant id.
 */
package com.evtetec.commerce.prism.components

import android.os.Parcelable

import com.evtetec.prism.card.ComponentDetail

abstract class CommerceComponentDetail : ComponentDetail.Standard.Custom(), Parcelable {
    override val id: String = ""
}
