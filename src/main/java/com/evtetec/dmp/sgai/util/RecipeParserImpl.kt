/*
 * Turns an InsertionRecipe into a map of InternalInsertionPoint keyed by point id.
 * parseToInsertionsMap walks the recipe's points in order and hands each to parseInsertionPoint.
 * parseInsertionPoint keeps only InsertionPointGroup points, drops contents ruled out by the two
 * flags, and makes a StaticPod for each AuxiliaryContent and a RemotePod for each
 * MidrollInsertionContent. assetOfStaticContent and toAssetSubType build the asset inside each
 * StaticPod. A point left with no pods is omitted from the map.
 */
package com.evtetec.dmp.sgai.util

import android.net.Uri

import com.evtetec.dmp.sgai.amp.data.AssetSubType
import com.evtetec.dmp.sgai.amp.data.AssetType
import com.evtetec.dmp.sgai.ext.toInsertionPointType
import com.evtetec.dmp.sgai.model.InternalAsset
import com.evtetec.dmp.sgai.model.InternalInsertionPoint
import com.evtetec.dmp.sgai.model.Pod
import com.evtetec.dmp.sgai.model.RemotePod
import com.evtetec.dmp.sgai.model.StaticPod
import com.jalvivik.androidmediaplugin.playio.AuxiliaryContent
import com.jalvivik.androidmediaplugin.playio.InsertionContent
import com.jalvivik.androidmediaplugin.playio.InsertionPoint2
import com.jalvivik.androidmediaplugin.playio.InsertionPointContentSubType
import com.jalvivik.androidmediaplugin.playio.InsertionPointContentType
import com.jalvivik.androidmediaplugin.playio.InsertionPointGroup
import com.jalvivik.androidmediaplugin.playio.InsertionRecipe
import com.jalvivik.androidmediaplugin.playio.MidrollInsertionContent

internal class RecipeParserImpl : RecipeParser {
    /**
     * The asset type is always Content, and the path string becomes a Uri through Uri.parse; the
     * other fields are copied from the content as they are.
     */
    private fun assetOfStaticContent(content: AuxiliaryContent): InternalAsset {
        return InternalAsset(
            type = AssetType.Content,
            subType = content.subType.toAssetSubType(),
            uri = Uri.parse(content.path),
            duration = content.duration,
            playoutRequired = content.playoutRequired,
            visuals = content.visuals,
            auxId = content.auxId
        )
    }

    private fun parseInsertionPoint(
        isAdDisabled: Boolean,
        isISCPEnabled: Boolean,
        ampPoint: InsertionPoint2
    ): InternalInsertionPoint? {
        // Points of any other InsertionPoint2 class fall through to the final null and are left
        // out of the result.
        if (ampPoint is InsertionPointGroup) {
            val pods: MutableList<Pod> = mutableListOf()
            // If a group holds several midroll contents, each one overwrites this, so the point's
            // midRollIndex comes from the last one kept.
            var midRollPod: RemotePod? = null
            val contents = ampPoint.content
            loop@ for (index in contents.indices) {
                val content: InsertionContent = contents[index]
                // With ads disabled, adServiceContent items and Slug items are skipped, even
                // static ones. Without ISCP, ContentPromo items are skipped. Example: isAdDisabled
                // = true with contents [Slug aux, BrandBumper aux] keeps only the BrandBumper pod.
                if ((isAdDisabled && (content.type == InsertionPointContentType.adServiceContent || content.subType == InsertionPointContentSubType.Slug)) ||
                    (!isISCPEnabled && InsertionPointContentSubType.ContentPromo == content.subType)
                ) {
                    continue@loop
                }
                // Content of any other class adds no pod and is silently ignored.
                if (content is AuxiliaryContent) {
                    pods.add(StaticPod.ofAssets(assetOfStaticContent(content)))
                } else if (content is MidrollInsertionContent) {
                    midRollPod = RemotePod(content.midrollIndex, playoutRequired = content.playoutRequired)
                    pods.add(midRollPod)
                }
            }

            // Example: a group holding only ad-service content with ads disabled ends up empty, so
            // the whole point is dropped.
            if (pods.isEmpty()) {
                return null
            }
            // Pods keep the recipe's order. midRollIndex is null when no midroll content survived
            // the filter.
            return InternalInsertionPoint(
                id = ampPoint.id,
                positionTimeMs = ampPoint.offset,
                type = ampPoint.placement.toInsertionPointType(),
                midRollIndex = midRollPod?.midRollIndex,
                pods = pods
            )
        }
        return null
    }

    /**
     * A null receiver, or any subtype not listed here, maps to a null asset subtype.
     */
    private fun InsertionPointContentSubType?.toAssetSubType(): AssetSubType? {
        return when (this) {
            InsertionPointContentSubType.BrandBumper -> AssetSubType.BrandBumper
            InsertionPointContentSubType.Slug -> AssetSubType.Slug
            InsertionPointContentSubType.ContentPromo -> AssetSubType.ContentPromo
            InsertionPointContentSubType.NoahCard -> AssetSubType.NoahCard
            InsertionPointContentSubType.TuneInCard -> AssetSubType.TuneInCard
            else -> null
        }
    }

    override fun parseToInsertionsMap(
        isAdDisabled: Boolean,
        isISCPEnabled: Boolean,
        recipe: InsertionRecipe
    ): Map<String, InternalInsertionPoint> {
        val ampPoints = recipe.insertionPoints
        val insertionPoints = mutableListOf<InternalInsertionPoint>()
        loop@ for (index in ampPoints.indices) {
            val ampPoint = ampPoints[index]
            parseInsertionPoint(isAdDisabled, isISCPEnabled, ampPoint)?.let(insertionPoints::add)
        }

        // associateBy keeps the last point for a duplicate id, and the map iterates in recipe
        // order.
        return insertionPoints.associateBy { it.id }
    }
}
