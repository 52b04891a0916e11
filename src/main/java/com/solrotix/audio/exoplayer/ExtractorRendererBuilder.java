/*
 * Gives a WrappedExoPlayer a progressive media source for one URL, fetched over HTTP with the
 * given user agent. The player uses the context from getContext to build its ExoPlayer, and it
 * calls buildMediaSource on each prepare, so each call makes a new source.
 */
package com.solrotix.audio.exoplayer;

import android.content.Context;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

/** Builds the media source of a stream that an extractor reads (MP3, AAC, MP4 and the like). */
public class ExtractorRendererBuilder implements WrappedExoPlayer.RendererBuilder {

    private final Context context;
    private final String userAgent;
    private final String url;

    public ExtractorRendererBuilder(Context context, String userAgent, String url) {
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
        // DefaultDataSource reads local schemes such as file, asset and content URIs itself, and
        // sends http and https requests to the HTTP factory, which carries the user agent.
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context,
                new DefaultHttpDataSource.Factory().setUserAgent(userAgent));
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url));
    }
}
