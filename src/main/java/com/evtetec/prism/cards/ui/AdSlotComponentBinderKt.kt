/*
 * Builds a DefaultDisplayAdBinderRequest from an ad slot component detail, copying its id, ad
 * system, path suffix, parameters and ad profile field by field.
 */
@file:JvmName("AdSlotComponentBinderKt")

package com.evtetec.prism.cards.ui

import com.evtetec.cuento.ad.display.DisplayAdBinder
import com.evtetec.prism.card.ComponentDetail

fun ComponentDetail.Standard.AdSlot.toDisplayAdBinderRequest(): DisplayAdBinder.Request =
    DefaultDisplayAdBinderRequest(
        id = id,
        adSystem = adSystem,
        pathSuffix = pathSuffix,
        parameters = parameters,
        adProfile = adProfile
    )
