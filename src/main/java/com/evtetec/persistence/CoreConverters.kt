/*
 * Converts model values to and from the strings and longs stored in database columns: aspect
 * ratios, dates, int and string lists, enums, dimensions, contribution lists and photo or gallery
 * entities. Lists are stored comma-joined. The string-list reader maps an empty string to an empty
 * list, and the int and contribution list readers build on it. Entities are stored by id alone and
 * always read back as Entity.Reference, so a saved Instance comes back as a Reference. Only the
 * aspect-ratio pair lacks @TypeConverter.
 */
package com.evtetec.persistence

import androidx.room.TypeConverter
import com.evtetec.log.DevLog
import com.evtetec.model.core.Access
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Contribution
import com.evtetec.model.core.DateSemantic
import com.evtetec.model.core.DateType
import com.evtetec.model.core.Dimensions
import com.evtetec.model.core.Entity
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Photo
import com.evtetec.model.core.withReferenceOrInstance
import java.util.Date

class CoreConverters {

    /**
     * Null or empty input yields null, and "raw" yields Fit.
     */
    fun valueToAspectRatio(value: String?): AspectRatio? = value?.takeIf { it.isNotEmpty() }?.let {
        if (it == "raw") {
            AspectRatio.Fit
        } else {
            try {
                // For example, "16,9" splits into width 16 and height 9, which are passed to
                // AspectRatio.toAspectRatio. If that call throws UnsupportedOperationException,
                // the result falls back to Fit, while a NumberFormatException from a non-numeric
                // part is not caught here.
                val (width, height) = it.split(",")
                AspectRatio.toAspectRatio(width.toInt(), height.toInt())
            } catch (exception: UnsupportedOperationException) {
                AspectRatio.Fit
            }
        }
    }

    /**
     * Inverse of valueToAspectRatio: Fit becomes "raw", a Fractional ratio becomes "width,height",
     * and null or any other subtype gives null.
     */
    fun aspectRatioToValue(ratio: AspectRatio?): String? = when (ratio) {
        AspectRatio.Fit -> "raw"
        is AspectRatio.Fractional -> "${ratio.width},${ratio.height}"
        else -> null
    }

    /**
     * Dates are stored as epoch milliseconds, and null passes through unchanged.
     */
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun intListToString(intList: List<Int>): String {
        return intList.joinToString(",") { it.toString() }
    }

    /**
     * Reuses valueToStringList, so "" gives an empty list and "3,7" gives [3, 7].
     */
    @TypeConverter
    fun fromIntString(stringListString: String): List<Int> =
        valueToStringList(stringListString).map { it.toInt() }

    @TypeConverter
    fun stringListToString(stringList: List<String>): String {
        return stringList.joinToString(",")
    }

    @TypeConverter
    fun valueToStringList(stringListString: String): List<String> {
        // The empty check is needed because "".split(",") returns one empty element, which the int
        // and enum mappers would fail to parse.
        return if (stringListString.isEmpty()) {
            emptyList()
        } else {
            stringListString.split(",")
        }
    }

    /**
     * Enums are stored by name, and valueOf throws IllegalArgumentException for a name that is not
     * a constant.
     */
    @TypeConverter
    fun dateTypeToValue(value: DateType): String = value.name

    @TypeConverter
    fun valueToDateType(value: String): DateType = DateType.valueOf(value)

    @TypeConverter
    fun dateSemanticToValue(value: DateSemantic): String = value.name

    @TypeConverter
    fun valueToDateSemantic(value: String): DateSemantic = DateSemantic.valueOf(value)

    @TypeConverter
    fun accessToValue(value: Access): String = value.name

    @TypeConverter
    fun valueToAccess(value: String): Access = value.let(Access::valueOf)

    @TypeConverter
    fun dimensionsToValue(dimensions: Dimensions?): String? {
        // Both parts must be non-null: 640 by 480 becomes "640,480", and anything else is stored
        // as null.
        val (width, height) = dimensions?.width to dimensions?.height

        return if (width != null && height != null) {
            "$width,$height"
        } else null
    }

    /**
     * Only exactly two comma parts build Dimensions, so "640" or "1,2,3" gives null.
     */
    @TypeConverter
    fun valueToDimensions(value: String?): Dimensions? = value?.split(",")
            ?.takeIf { it.size == 2 }
            ?.let { (width, height) -> Dimensions(width.toInt(), height.toInt()) }

    @TypeConverter
    fun valueToContribution(value: String): Contribution =
            value.let(Contribution::valueOf)

    @TypeConverter
    fun contributionToValue(value: Contribution): String = value.name

    @TypeConverter
    fun valueToContributionList(listString: String): List<Contribution> =
        valueToStringList(listString).map { Contribution.valueOf(it) }

    /**
     * Written by name, so valueToContributionList reads the result back through
     * Contribution.valueOf.
     */
    @TypeConverter
    fun contributionListToValue(styles: List<Contribution>): String {
        return styles.joinToString(",") { it.name }
    }

    /**
     * Persists the string representation of an entity
     */
    @TypeConverter
    fun photoEntityToValue(entity: Entity<Photo>): String = entity.withReferenceOrInstance({
        // A Reference is stored by its id.
        it.id
    }, {
        // An Instance is also stored only by its id, so its other fields are not persisted; the
        // warning marks that case.
        DevLog.warn("Saving Entity.Instance instead of Entity.Reference")
        it.id
    })

    /**
     * Resolves an [Entity.Reference] from the database value
     */
    @TypeConverter
    fun valueToPhotoEntity(value: String): Entity<Photo> = Entity.Reference(Photo::class.java, value)

    /**
     * Persists the string representation of an entity
     */
    @TypeConverter
    fun imageGalleryEntityToValue(entity: Entity<ImageGallery>): String = entity.withReferenceOrInstance({
        it.id
    }, {
        DevLog.warn("Saving Entity.Instance instead of Entity.Reference")
        it.id
    })

    /**
     * Resolves an [Entity.Reference] from the database value
     */
    @TypeConverter
    fun valueToImageGalleryEntity(value: String): Entity<ImageGallery> = Entity.Reference(ImageGallery::class.java, value)
}
