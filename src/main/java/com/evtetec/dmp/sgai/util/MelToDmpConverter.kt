package com.evtetec.dmp.sgai.util

import com.evtetec.dmp.BreakContentVisualInfo
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.model.InternalAsset
import com.jalvivik.androidmediaplugin.playio.InsertionPointVisualElementType

/**
 * A utility object for converting data models from the MEL format to the DMP format.
 */
object MelToDmpConverter {

  /**
   * Converts a list of [InternalAsset] objects into a list of DMP-specific [Asset] objects.
   *
   * Each asset's index is set to its position in the list, and its media details, duration,
   * open measurement, visuals and interactive ad information are mapped to the DMP format.
   *
   * @param list The list of [InternalAsset] to be converted.
   * @return A list of [Asset] objects for DMP, one for each input asset.
   */
  fun convertToDmpAsset(list: List<InternalAsset>): List<Asset> =
    list.mapIndexed { index, asset ->
          asset.index = index
          // The asset's index is also written back into the InternalAsset, so the input list is
          // mutated as a side effect.
          Asset(
            asset.mediaID,
            asset.uri,
            asset.type,
            asset.subType,
            null,
            index,
            slotNumber = asset.slotNumber,
            clickUrl = asset.clickUrl,
            durationMs = asset.duration,
            playoutRequired = asset.playoutRequired,
            openMeasurementVendors = asset.openMeasurement.orEmpty().map { it.toDmpMeasurement() },
            visuals = asset.visuals?.map {
              // Each visual element type maps to a fixed DMP label; only NamedElement passes its
              // own value through. The when is exhaustive, so a new element type will not compile
              // until it is mapped here.
              BreakContentVisualInfo(
                when (val elementType = it.type) {
                  is InsertionPointVisualElementType.VisibleElement -> "PROMO_TEXT"
                  is InsertionPointVisualElementType.BlankElement -> "ON_SCREEN_ADVISORY"
                  is InsertionPointVisualElementType.LoadingElement -> "ON_SCREEN_RATING"
                  is InsertionPointVisualElementType.HiddenElement -> "PROMO_FULL_TEXT"
                  is InsertionPointVisualElementType.DefaultElement -> "TITLE_TREATMENT"
                  is InsertionPointVisualElementType.NamedElement -> elementType.value
                },
                it.resourceKey,
                it.dictionaryKey,
                it.text,
                it.imageId
              )
            },
            interactiveAd = asset.interactiveAd,
            creativeSubClass = asset.creativeSubClass,
            auxId = asset.auxId
          )
      }
}
