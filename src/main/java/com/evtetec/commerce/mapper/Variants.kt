package com.evtetec.commerce.mapper

import com.evtetec.api.commerce.model.module.ConditionalModule
import com.evtetec.api.commerce.model.module.Module
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.prism.components.data.CarouselData
import com.evtetec.commerce.prism.components.data.GroupData
import com.evtetec.commerce.prism.components.data.ImageData
import com.evtetec.commerce.prism.components.data.PrismActionListData
import com.evtetec.commerce.prism.components.data.PrismBulletsData
import com.evtetec.commerce.prism.components.data.PrismButtonData
import com.evtetec.commerce.prism.components.data.PrismDividerData
import com.evtetec.commerce.prism.components.data.PrismTextData
import com.evtetec.commerce.prism.components.data.SpacerData
import com.evtetec.commerce.prism.components.data.ToggleData
import com.evtetec.commerce.prism.components.data.VariantData
import com.evtetec.commerce.prism.components.data.legacy.LegacyActionData
import com.evtetec.commerce.prism.components.data.legacy.LegacyButtonData
import com.evtetec.commerce.prism.components.data.legacy.LegacyCallToActionSuccessData
import com.evtetec.commerce.prism.components.data.legacy.LegacyDividerData
import com.evtetec.commerce.prism.components.data.legacy.LegacyEventHeroImageData
import com.evtetec.commerce.prism.components.data.legacy.LegacyGroupedCallToActionData
import com.evtetec.commerce.prism.components.data.legacy.LegacyGumstickData
import com.evtetec.commerce.prism.components.data.legacy.LegacyTextActionData
import com.evtetec.commerce.prism.components.data.legacy.LegacyTextData
import com.evtetec.cuento.conditionevaluator.build
import com.evtetec.extension.nameWithoutPackage
import com.evtetec.log.DevLog
import java.util.UUID

/**
 * Return a screen space items that contains
 * all the items modules with the variants properties
 * of the extension or modifications of those variants items
 * @param moduleMapper Convert a [Module] into one of a [CommerceComponentDetail]
 *
 */
fun Module.variants(moduleMapper: (Module) -> CommerceComponentDetail?): VariantData? {

    /*
     * Define a common ID to link every dynamic variant with customised skus
     * into one common list item data
     */
    val commonVariantId: String = UUID.randomUUID().toString()

    // With no variants payload this stays null and the module is dropped below with a warning.
    val variantData = variants?.let {
        VariantData(
            id = commonVariantId,
            defaultVariantId = it.defaultVariant,
            modules = it.variantModules.toConditionalModules(
                moduleMapper = moduleMapper,
                variantId = commonVariantId
            )
        )
    }

    // A variant is returned only when at least one mapped module carries the default variant ID;
    // otherwise nothing could be shown by default.
    if (variantData != null && variantData.validVariant()) {
        return variantData
    }
    // The whole module is logged so the dropped payload can be inspected; callers receive null and
    // skip it.
    DevLog.warn("A variant module has been filtered out because the payload is malformed. object excluded: $this")
    return null
}

/**
 * Generate the structure data for the modules variants
 * @receiver Containing the variant payload data
 * @param variantId Common per [VariantData]
 * @param moduleMapper Convert a [Module] into one of a [CommerceComponentDetail]
 */
private fun List<ConditionalModule>.toConditionalModules(
    moduleMapper: (Module) -> CommerceComponentDetail?,
    variantId: String,
): List<VariantData.Conditional> = mapNotNull { variant ->
    moduleMapper.invoke(variant.module)
        ?.applyVariantId(variantId)
        ?.let {
            // Modules the mapper rejects are removed by mapNotNull, so the list may be shorter
            // than the payload and may even lose the default variant.
            VariantData.Conditional(
                id = variant.variantIdentifier,
                data = it,
                condition = variant.condition.build()
            )
        }
}

/**
 * Updates the module with the [variantId] to give to it a common ID on its children extensions.
 *
 * @param variantId The common variant ID
 * @return A copy of the module with the update variant ID, or the module itself when it doesn't support it
 */
private fun CommerceComponentDetail.applyVariantId(variantId: String): CommerceComponentDetail =
    when (this) {
        is GroupData.Card -> copy(
            variantId = variantId
        )

        is GroupData.Regular -> copy(
            variantId = variantId
        )

        is GroupData.HighlightedCard -> copy(
            variantId = variantId
        )

        is CarouselData -> copy(
            variantId = variantId
        )

        is ToggleData.Default -> copy(
            variantId = variantId
        )

        is ToggleData.Stacked -> copy(
            variantId = variantId
        )

        is PrismButtonData.Demoted -> copy(
            variantId = variantId
        )

        is PrismButtonData.Promoted -> copy(
            variantId = variantId
        )

        is ImageData.Icon -> copy(
            variantId = variantId
        )

        is ImageData.Hero -> copy(
            variantId = variantId
        )

        is ImageData.Regular -> copy(
            variantId = variantId
        )

        is ImageData.Remote -> copy(
            variantId = variantId
        )

        is PrismActionListData -> copy(
            variantId = variantId
        )

        is PrismBulletsData -> copy(
            variantId = variantId
        )

        is PrismDividerData -> copy(
            variantId = variantId
        )

        is PrismTextData -> copy(
            variantId = variantId
        )

        is SpacerData -> copy(
            variantId = variantId
        )

        is LegacyButtonData -> copy(
            variantId = variantId
        )

        is LegacyActionData -> copy(
            variantId = variantId
        )

        is LegacyTextActionData -> copy(
            variantId = variantId
        )

        is LegacyCallToActionSuccessData -> copy(
            variantId = variantId
        )

        is LegacyDividerData -> copy(
            variantId = variantId
        )

        is LegacyEventHeroImageData -> copy(
            variantId = variantId
        )

        is LegacyGroupedCallToActionData -> copy(
            variantId = variantId
        )

        is LegacyGumstickData -> copy(
            variantId = variantId
        )

        is LegacyTextData -> copy(
            variantId = variantId
        )

        else -> {
            // Types not listed above keep their own identity; returning null here falls through to
            // the elvis below, which hands back the module unchanged instead of failing.
            DevLog.info("The screen module ${javaClass.nameWithoutPackage()} doesn't apply the variant ID for update")
            null
        }
    } ?: this

/**
 * A variant module is invalid if we don't have a default variant id in our variant modules.
 */
private fun VariantData.validVariant(): Boolean {
    // An empty list cannot contain the default, which can happen when every conditional module
    // failed to map.
    if (modules.isEmpty()) return false
    // Linear scan; the first match wins, so duplicate IDs matching the default are accepted.
    modules.forEach {
        if (it.id == defaultVariantId) return true
    }
    return false
}
