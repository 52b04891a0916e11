/*
 * Gathers follow, bookmark, navigation, series-progress and permission states into one immutable
 * value; each starts unknown, and each setter returns a copy with only that state replaced.
 */
package com.evtetec.prism.card.personalization

import android.net.Uri
import com.evtetec.permission.Permission

data class SeriesPersonalization(
    override val followState: Personalization.State<Boolean> = Personalization.State.Unknown(),
    override val bookmarkState: Personalization.State<Boolean> = Personalization.State.Unknown(),
    override val navigationState: Personalization.State<Uri?> = Personalization.State.Unknown(),
    override val seriesProgressState: Personalization.State<Boolean> = Personalization.State.Unknown(),
    override val permissionState: Personalization.State<Permission> = Personalization.State.Unknown()
) : PersonalizationFollow,
    PersonalizationBookmark,
    PersonalizationNavigation,
    PersonalizationSeriesProgress,
    PersonalizationPermission {

    /**
     * Each setter returns its interface type, so chaining another setter or reading the other
     * states needs a cast back to SeriesPersonalization.
     */
    override fun withBookmarkState(value: Personalization.State<Boolean>): PersonalizationBookmark {
        return this.copy(bookmarkState = value)
    }

    override fun withFollowState(value: Personalization.State<Boolean>): PersonalizationFollow {
        return this.copy(followState = value)
    }

    /**
     * A known navigation value may itself be null, which is distinct from the Unknown state.
     */
    override fun withNavigationState(value: Personalization.State<Uri?>): PersonalizationNavigation {
        return this.copy(navigationState = value)
    }

    override fun withPermissionState(value: Personalization.State<Permission>): PersonalizationPermission {
        return this.copy(permissionState = value)
    }

    override fun withSeriesProgressState(value: Personalization.State<Boolean>): PersonalizationSeriesProgress {
        return this.copy(seriesProgressState = value)
    }
}
