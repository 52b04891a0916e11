/*
 * Decides whether an issue is partly read, looking only at its progress state.
 */
@file:JvmName("IssuePersonalizationKt")

package com.evtetec.prism.card.personalization

import com.evtetec.model.core.Progress

/**
 * True only for a Value whose data is not Progress.Completed, has completedPercentage above 0.0
 * and has completed false. For example, 0.4 and not completed gives true, while 0.0 or an Unknown
 * state gives false.
 */
fun IssuePersonalization.issueIsInProgress(): Boolean {
    val progress = (progressState as? Personalization.State.Value)?.data
    val percentComplete = progress?.completedPercentage

    return progress !is Progress.Completed &&
            percentComplete != null && percentComplete > 0.0 &&
            progress != null && !progress.completed
}
