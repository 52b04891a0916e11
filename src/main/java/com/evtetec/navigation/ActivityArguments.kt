/*
 * Describes each navigation destination as a subtype of a sealed class, carrying only the values
 * that destination needs. Code that receives an ActivityArguments can branch on its subtype, and a
 * `when` over it can be exhaustive because every subtype is declared here. Destinations that take
 * no values are plain singleton objects. Subtypes that implement ActivityForResult supply a
 * requestCode, either as a constructor property or computed from other fields.
 */
package com.evtetec.navigation

import android.net.Uri
import android.os.Parcelable
import com.evtetec.model.core.DisplayOptionType
import kotlinx.parcelize.Parcelize

sealed class ActivityArguments {
    data class ViewMore(val url: String) : ActivityArguments()

    data class SeeAll(val url: String) : ActivityArguments()

    /**
     * Both parameters have defaults, so Search() is valid; autoCorrect is nullable so that an
     * unset value can be told apart from an explicit true or false.
     */
    data class Search(val id: String = "", val autoCorrect: Boolean? = null) : ActivityArguments()

    object Settings : ActivityArguments()

    data class Subscription(val local: Boolean = false) : ActivityArguments()

    data class Browser(val url: String) : ActivityArguments()

    /**
     * Paywall's requestCode overrides the ActivityForResult member and is 1 unless the caller
     * passes another value. The nullable fields default to null, so leaving one out is
     * distinguishable from passing a concrete value.
     */
    data class Paywall(
        val type: Type = Type.Generic,
        val id: String? = null,
        override val requestCode: Int = 1,
        val origin: Origin = Origin.DEFAULT,
        val meterRemaining: Int? = null,
        val subscriberExclusive: Boolean? = null,
        val launchAsNewTask: Boolean = false,
        val customData: Map<String, String>? = null,
        val overrideLocation: String? = null
    ) : ActivityArguments(), ActivityForResult {

        enum class Origin {
            DEFAULT,
            METER,
            SETTINGS
        }

        /**
         * Type is Parcelable while Paywall itself is not, so a Type can be written into a Parcel
         * or Bundle on its own. Parcelize generates the parcel code, and each subtype is annotated
         * too.
         */
        @Parcelize
        sealed class Type : Parcelable {
            @Parcelize
            object Generic : Type()

            @Parcelize
            object Video : Type()

            @Parcelize
            object Magazine : Type()

            @Parcelize
            object Gallery : Type()

            @Parcelize
            object Article : Type()

            @Parcelize
            object Library : Type()

            @Parcelize
            object Settings : Type()

            @Parcelize
            object Onboarding : Type()

            @Parcelize
            object Interactive : Type()

            @Parcelize
            object LinkPrintSubscription : Type()

            @Parcelize
            object PurchaserRoadblock : Type()

            @Parcelize
            object ReBoarding : Type()

            /**
             * BrandedOnboarding is the only Type carrying data. As a data class, two instances
             * with the same target compare equal, while the object subtypes are single instances.
             */
            @Parcelize
            data class BrandedOnboarding(val target: String) : Type()
        }
    }

    /**
     * PaywallGateway has a requestCode but does not implement ActivityForResult, so checks for
     * that interface do not match it.
     */
    data class PaywallGateway(
        val requestCode: Int,
        val deepLink: Uri? = null,
        val launchAsNewTask: Boolean = false
    ) : ActivityArguments()

    /**
     * fileName has no default, so every caller must pass it, even as null; activityTitle may be
     * omitted.
     */
    data class SoftwareLicense(
        val activityTitle: String? = null,
        val fileName: String?
    ) : ActivityArguments()

    /**
     * isTopic is true unless a caller sets it to false.
     */
    data class Entity(
        val id: String,
        val isTopic: Boolean = true
    ) : ActivityArguments()

    data class TopicEntity(val id: String) : ActivityArguments()

    data class ArticleEntity(val id: String, val inlineVideoMuted: Boolean = true) : ActivityArguments()

    data class ArticleViewer(val id: String) : ActivityArguments()

    /**
     * By default sharing is on and the identity token is off; the token key, formatter and title
     * override are null unless given.
     */
    data class ExternalWebView(
        val url: String,
        val enableShare: Boolean = true,
        val enableIdentityToken: Boolean = false,
        val identityTokenKey: String? = null,
        val tokenFormatter: String? = null,
        val overrideTitle: String? = null
    ) : ActivityArguments()

    data class RadarWebView(val url: String, val shareUrl: String) : ActivityArguments()

    object IssueArchive : ActivityArguments()

    data class CreatorEntity(val id: String) : ActivityArguments()

    data class CharacterEntity(val id: String) : ActivityArguments()

    data class PodcastEntity(val id: String) : ActivityArguments()

    data class SeriesEntity(val id: String) : ActivityArguments()

    data class ShowEntity(val id: String) : ActivityArguments()

    data class IssueEntity(val id: String) : ActivityArguments()

    data class MagazineDetails(val id: String) : ActivityArguments()

    data class ReadingListEntity(val id: String) : ActivityArguments()

    data class PodcastEpisode(val id: String) : ActivityArguments()

    data class IssueViewer(val id: String) : ActivityArguments()

    data class FullScreenVideoPlayer(val id: String) : ActivityArguments()

    data class AndroidFullScreenPlayer(
        val id: String,
        val enablePlayerSync: Boolean = false
    ) : ActivityArguments()

    data class LibraryLayout(val id: String, val title: String) : ActivityArguments()

    data class LibrarySeriesGroup(
        val id: String,
        val title: String,
        val previousSectionId: String
    ) : ActivityArguments()

    data class Download(val id: String, val entity: String, val action: String) : ActivityArguments()

    data class WeatherLocationWebView(val url: String) : ActivityArguments()

    object EntitySelection : ActivityArguments()

    data class FragmentTag(val fragmentTag: String) : ActivityArguments()

    /**
     * focusedComponentId is nullable but has no default, so callers must pass null explicitly when
     * no component is focused.
     */
    data class BlogLayout(val id: String, val focusedComponentId: String?) : ActivityArguments()

    object ApplicationReview : ActivityArguments()

    data class BrandedDeepLinking(val deepLink: Uri) : ActivityArguments()

    data class DeepLink(val deepLink: Uri) : ActivityArguments()

    /**
     * playlistId must always be passed, even as null, while containerId, bylineId and
     * enablePlayerSync may be omitted.
     */
    data class ExtendedPlayer(
        val videoId: String,
        val playlistId: String?,
        val videoStartType: String,
        val containerId: String? = null,
        val bylineId: String? = null,
        val enablePlayerSync: Boolean = false
    ) : ActivityArguments()

    data class Home(val startLocation: String? = null) : ActivityArguments()

    /**
     * initialPosition starts at 0 and requestCode is -1 unless the caller overrides them.
     */
    data class PhotoGalleryViewer(
        val id: String,
        val type: String,
        val initialPosition: Int = 0,
        val enableRecirculation: Boolean = true,
        override val requestCode: Int = -1
    ) : ActivityArguments(), ActivityForResult

    /**
     * The generated equals and hashCode include onError, which compares as a function object, not
     * by behaviour; the default lambda does nothing.
     */
    data class Identity(val screen: Screen, val onError: () -> Unit = {}) : ActivityArguments() {
        enum class Screen { LOGIN, REGISTRATION, PROFILE_UPDATE }
    }

    data class FileChooser(override val requestCode: Int) : ActivityArguments(), ActivityForResult

    data class Share(
        val shareContent: String,
        val title: String?,
        val shareRequestCode: Int? = null
    ) : ActivityArguments(), ActivityForResult {
        /**
         * requestCode comes from shareRequestCode when it is set and falls back to -1. For
         * example, Share("text", null) yields -1, and Share("text", null, 7) yields 7.
         */
        override val requestCode: Int
            get() = shareRequestCode ?: -1
    }

    object WelcomeScreen : ActivityArguments()

    object WeatherLocation : ActivityArguments()

    data class DisplayOption(val displayOptionType: DisplayOptionType) : ActivityArguments()

    object ManageInterests : ActivityArguments()

    object NotificationSettings : ActivityArguments()

    object LocationSettings : ActivityArguments()

    object LocationTracking : ActivityArguments()

    object MarketingPrivacy : ActivityArguments()
}
