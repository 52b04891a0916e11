/*
 * Holds one article-list entry and carries it between Android components as a Parcelable.
 * writeToParcel flattens the inherited fields and then the item's own fields into a Parcel. The
 * Parcel constructor, reached through CREATOR, reads them back in exactly that sequence. Nullable
 * numbers travel through writeValue and readValue so that null survives the round trip, while
 * isPremium is packed as an int. A field added to one side must be added at the same position on
 * the other, or every later read picks up the wrong data.
 */
package com.solrotix.fantasy.articleviewer.data

import android.os.Parcel
import android.os.Parcelable

import com.solrotix.everscroll.utils.ArticleData

import kotlin.jvm.JvmField

/**
 * One item of the web app's article list (read by Gson: id, isPremium, article, tracking,
 * articlePosition) with the flat fields that [FantasyArticleData.setArticleData] copies out of
 * it for the viewer.
 */
class ArticleItem() : ArticleData() {
    var article: Article? = null
    var tracking: Tracking? = null
    var isPremium: Boolean = false
    var articlePosition: Int? = null

    /**
     * A field, as the main screen reads it.
     */
    @JvmField
    var articleWebUrl: String? = null
    var contentByline: String? = null
    var placement: Int? = null
    var trackingByLine: String? = null
    var contentId: Long? = null

    /**
     * Reads back in the order written: the fields of [ArticleData], then the item's own.
     */
    constructor(source: Parcel) : this() {
        id = source.readLong()
        browserUrl = source.readString()
        canonicalUrl = source.readString()
        headline = source.readString()
        summary = source.readString()
        shareTitle = source.readString()
        shareLink = source.readString()
        article = source.readParcelable(Article::class.java.classLoader)
        tracking = source.readParcelable(Tracking::class.java.classLoader)
        // Any non-zero value reads as true; writeToParcel only ever writes 1 or 0.
        isPremium = source.readInt() != 0
        // readValue gives back null when null was written, so a missing position stays null
        // instead of turning into 0.
        articlePosition = source.readValue(Int::class.java.classLoader) as Int?
        articleWebUrl = source.readString()
        contentByline = source.readString()
        placement = source.readValue(Int::class.java.classLoader) as Int?
        trackingByLine = source.readString()
        contentId = source.readValue(Long::class.java.classLoader) as Long?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(browserUrl)
        dest.writeString(canonicalUrl)
        dest.writeString(headline)
        dest.writeString(summary)
        dest.writeString(shareTitle)
        dest.writeString(shareLink)
        // Flags 0 carry no write hints; the constructor reads these nested objects with the class
        // loaders of Article and Tracking so their classes can be found.
        dest.writeParcelable(article, 0)
        dest.writeParcelable(tracking, 0)
        dest.writeInt(if (isPremium) 1 else 0)
        dest.writeValue(articlePosition)
        dest.writeString(articleWebUrl)
        dest.writeString(contentByline)
        dest.writeValue(placement)
        dest.writeString(trackingByLine)
        dest.writeValue(contentId)
    }

    /**
     * No file descriptors are carried, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleItem> = object : Parcelable.Creator<ArticleItem> {
            override fun createFromParcel(source: Parcel): ArticleItem {
                return ArticleItem(source)
            }

            override fun newArray(size: Int): Array<ArticleItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
