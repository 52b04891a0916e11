/*
 * Holds a poll: its question, open state, vote total, options with their tallies, and the
 * requestor's vote if any; read from JSON and parceled.
 */
package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Poll(
    val id: String,
    val open: Boolean,
    val question: String,
    val totalVotes: Int,
    val votedOnByRequestor: Boolean,
    val options: List<Option>,
    val vote: PollVote?,
) : Parcelable
