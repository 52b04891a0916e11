/*
 * Immutable per-issue state for bookmark, download, reading progress, progress hiding and
 * permission, with each one starting as Unknown. Every with-method copies the object with one
 * state swapped and returns it typed as the interface that declares that state. Chaining calls
 * across interfaces therefore needs a cast back to IssuePersonalization. issueIsInProgress reads
 * progressState from this class.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.model.core.DownloadState
import com.evtetec.model.core.Progress
import com.evtetec.permission.Permission

data class IssuePersonalization(
        override val bookmarkState: Personalization.State<Boolean> = Personalization.State.Unknown(),
        override val downloadState: Personalization.State<DownloadState> = Personalization.State.Unknown(),
        override val progressState: Personalization.State<Progress> = Personalization.State.Unknown(),
        override val hideProgressState: Personalization.State<Boolean> = Personalization.State.Unknown(),
        override val permissionState: Personalization.State<Permission> = Personalization.State.Unknown()
) : PersonalizationBookmark, PersonalizationProgress, PersonalizationHideProgress, PersonalizationDownload, PersonalizationPermission {

    override fun withBookmarkState(value: Personalization.State<Boolean>): PersonalizationBookmark {
        return copy(bookmarkState = value)
    }

    override fun withDownloadState(value: Personalization.State<DownloadState>): PersonalizationDownload {
        return copy(downloadState = value)
    }

    override fun withHideProgressState(value: Personalization.State<Boolean>): PersonalizationHideProgress {
        return copy(hideProgressState = value)
    }

    override fun withPermissionState(value: Personalization.State<Permission>): PersonalizationPermission {
        return copy(permissionState = value)
    }

    /**
     * Only a Value stored here can make issueIsInProgress return true; Unknown makes it return
     * false.
     */
    override fun withProgressState(value: Personalization.State<Progress>): PersonalizationProgress {
        return copy(progressState = value)
    }
}
