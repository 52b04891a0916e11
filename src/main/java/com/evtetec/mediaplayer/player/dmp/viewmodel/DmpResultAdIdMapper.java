/*
 * Binds a DmpResultFactory and a PlayableMediaContent into a one-argument function. invoke casts
 * its argument to AdId and passes all three to DmpResultFactory.mapAdId, returning whatever that
 * yields.
 */
package com.evtetec.mediaplayer.player.dmp.viewmodel;

import com.evtetec.advertising.id.model.AdId;
import com.evtetec.player.data.PlayableMediaContent;

import kotlin.jvm.functions.Function1;

public final class DmpResultAdIdMapper implements Function1 {
    public final DmpResultFactory resultFactory;

    public final PlayableMediaContent playableContent;

    public DmpResultAdIdMapper(DmpResultFactory dmpResultFactory, PlayableMediaContent playableMediaContent) {
        this.resultFactory = dmpResultFactory;
        this.playableContent = playableMediaContent;
    }

    @Override
    public final Object invoke(Object adId) {
        // An argument that is not an AdId throws ClassCastException.
        return DmpResultFactory.mapAdId(this.resultFactory, this.playableContent, (AdId) adId);
    }
}
