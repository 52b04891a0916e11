/*
 * Describes a component that holds nested component details, each paired with a condition, plus a
 * default variant id.
 */
package com.evtetec.commerce.prism.components.data

import android.os.Parcelable
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.cuento.conditionevaluator.data.BaseCondition
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class VariantData(
    override val id: String,
    val defaultVariantId: String,
    val modules: List<Conditional>
) : CommerceComponentDetail() {

    @Parcelize
    data class Conditional(
        val id: String,
        val data: CommerceComponentDetail,
        val condition: BaseCondition
    ) : Parcelable

    /**
     * Not written to the parcel; after unparceling, the initializer sets it empty again.
     */
    @IgnoredOnParcel
    override val tags = emptyList<String>()
}
