/*
 * Holds no target, so each branch works from the argument alone. Kind 0 binds a legacy grouped
 * call-to-action View. Kind 1 logs when article data is missing and returns Unit. Any other kind
 * maps a timeline event to a boxed long.
 */
package com.evtetec.commerce.prism.components;

import android.view.View;

import com.evtetec.log.DevLog;
import com.solrotix.disney.media.player.features.timeline.TimelineEvent;
import com.solrotix.model.article.ArticleData;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComponentDispatchFunction implements Function1 {
    public final int kind;

    public ComponentDispatchFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long j;
        switch (this.kind) {
            case 0:
                return CommerceComponentCatalogKt.bindLegacyGroupedCallToAction((View) obj);
            case 1:
                ArticleData articleData = (ArticleData) obj;
                // Logs only for null, and string concatenation renders the message as "Article not
                // found, article: null". Non-null data returns Unit with no other effect.
                if (articleData == null) {
                    DevLog.INSTANCE.getDebug().invoke("Article not found, article: " + articleData);
                }
                return Unit.INSTANCE;
            default:
                TimelineEvent timelineEvent = (TimelineEvent) obj;
                // Scrub events map to 10, while seek and timeline-info events map to 0.
                if (timelineEvent instanceof TimelineEvent.ScrubEvent) {
                    j = 10L;
                } else if ((timelineEvent instanceof TimelineEvent.SeekEvent) || (timelineEvent instanceof TimelineEvent.TimelineInfoEvent)) {
                    j = 0L;
                } else {
                    // Any other event type throws NoWhenBranchMatchedException. A null event does
                    // too, because instanceof is false for null.
                    throw new NoWhenBranchMatchedException();
                }
                return Long.valueOf(j);
        }
    }
}
