/*
 * Kotlin two-argument function that passes a fixed item list and two incoming maps to
 * MediaPlaylistResultFactory.combinePlayableContent.
 */
package com.evtetec.mediaplayer.playlist.viewmodel;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class PlaylistMapMerger implements Function2 {
    public final List items;

    public PlaylistMapMerger(List list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return MediaPlaylistResultFactory.combinePlayableContent(this.items, (Map) obj, (Map) obj2);
    }
}
