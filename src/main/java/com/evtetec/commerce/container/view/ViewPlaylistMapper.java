/*
 * RxJava Function that passes each item and a stored Function1 to a static method picked by
 * variant: CommerceContainerView for 0, MediaPlaylistResultFactory for 1, and the v2
 * VisibilityEventsGeneratorRecyclerViewOnScrollListener for any other value.
 */
package com.evtetec.commerce.container.view;

import androidx.compose.foundation.layout.k;

import com.evtetec.extension.rx.ResultFunction;
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistResultFactory;
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ViewPlaylistMapper implements Function {
    // Selects which wrapped call apply makes.
    public final int variant;
    public final Function1 mapper;

    public ViewPlaylistMapper(Function1 function, int i) {
        this.variant = i;
        this.mapper = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 requires mapper to be a DialogEventHandler, the Function1 defined in
                // this package; any other type fails the cast here.
                return CommerceContainerView.renderDialog$lambda$10((DialogEventHandler) this.mapper, obj);
            case 1:
                return MediaPlaylistResultFactory.start$lambda$7((ResultFunction) this.mapper, obj);
            default:
                return VisibilityEventsGeneratorRecyclerViewOnScrollListener.getOnScrollListenerV2$lambda$0((k) this.mapper, obj);
        }
    }
}
