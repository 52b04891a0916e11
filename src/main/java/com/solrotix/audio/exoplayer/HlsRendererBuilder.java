/*
 * Gives a WrappedExoPlayer an HLS media source for a playlist URL. The player uses the context
 * from getContext to build its ExoPlayer, then calls buildMediaSource in prepare.
 */
package com.solrotix.audio.exoplayer;

import android.content.Context;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

/** Builds an HLS stream's media source. */
public class HlsRendererBuilder implements WrappedExoPlayer.RendererBuilder {

    private final Context context;
    private final String userAgent;
    private final String url;

    public HlsRendererBuilder(Context context, String userAgent, String url) {
        this.context = context;
        this.userAgent = userAgent;
        this.url = url;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public MediaSource buildMediaSource() {
        // Playlist and segment requests all go through this factory, so each HTTP request carries
        // the user agent; each call builds a new source.
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context,
                new DefaultHttpDataSource.Factory().setUserAgent(userAgent));
        return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url));
    }
}
