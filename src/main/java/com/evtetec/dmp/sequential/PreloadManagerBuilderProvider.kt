/*
 * Lazily builds one DefaultPreloadManager.Builder and returns that same instance from every get
 * call. The builder starts with the shared status control. It is then given a track selector
 * factory and Suppliers.ofInstance wrappers around the media source factory, bandwidth meter,
 * renderer factory, preload looper and load control. Nothing is built until preloadManagerBuilder
 * or get is first accessed.
 */
package com.evtetec.dmp.sequential

import android.app.Application
import android.content.Context
import android.os.Looper

import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelector
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

import com.evtetec.dmp.ExoConfigParams
import com.evtetec.dmp.internal.pcs.RendererConfig
import com.evtetec.dmp.media3.DmpLoadControl
import com.evtetec.dmp.media3.DmpMediaSourceFactory
import com.evtetec.dmp.media3.DmpTrackSelector
import com.evtetec.dmp.renderers.DmpRendererFactory
import com.google.common.base.Suppliers

import javax.inject.Provider

class PreloadManagerBuilderProvider(
	private val application: Application,
	private val loadControl: DmpLoadControl,
	private val dmpMediaSourceFactoryProvider: Provider<DmpMediaSourceFactory>,
	private val looper: () -> Looper,
	private val sessionIndexProvider: ActiveSessionIndexProvider,
	private val preloadStrategyProvider: Provider<PreloadStrategy>,
	private val exoConfigParams: ExoConfigParams,
	private val rendererConfigProvider: () -> RendererConfig,
	private val statusControl: PreloadStatusControl = PreloadStatusControl(loadControl, sessionIndexProvider, preloadStrategyProvider),
	private val bandwidthMeter: BandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(application),
) : Provider<DefaultPreloadManager.Builder> {
    /**
     * Kotlin's default synchronized lazy runs this block once, even with concurrent first calls;
     * if the block throws, the next access runs it again.
     */
    val preloadManagerBuilder: DefaultPreloadManager.Builder by lazy {
        DefaultPreloadManager.Builder(application, statusControl).apply {
            // Fetched once, so each call of its supplier returns this same factory.
            val mediaSourceFactory: MediaSource.Factory = dmpMediaSourceFactoryProvider.get()
            // A selector is created for each request from the given context, and it reads
            // rendererConfigProvider at that moment rather than at build time.
            val trackSelector = TrackSelector.Factory { context ->
                createTrackSelector(this@PreloadManagerBuilderProvider, context)
            }
            val rendererFactory = DmpRendererFactory(application, rendererConfigProvider, exoConfigParams)

            // The same state check comes before each assignment below and throws
            // IllegalStateException when i or j is true.
            Assertions.checkState(!i && !j)
            b = Suppliers.ofInstance(mediaSourceFactory)
            Assertions.checkState(!i && !j)
            f = Suppliers.ofInstance(bandwidthMeter)
            Assertions.checkState(!i && !j)
            g = Suppliers.ofInstance(rendererFactory)
            Assertions.checkState(!i && !j)
            e = trackSelector
            // The preload looper must not be the main looper
            val preloadLooper = looper()
            // If looper() returns the main looper, this check throws and the whole lazy
            // initialisation fails.
            Assertions.checkState(!i && !j && preloadLooper != Looper.getMainLooper())
            d = Suppliers.ofInstance(preloadLooper)
            Assertions.checkState(!i && !j)
            h = Suppliers.ofInstance(loadControl)
        }
    }

    /**
     * The first call triggers construction of the builder; later calls return the cached one.
     */
    override fun get(): DefaultPreloadManager.Builder {
        return preloadManagerBuilder
    }

    companion object {
	    /**
		 * Creates the track selector that has the renderer decoder config applied.
		 */
	    private fun createTrackSelector(provider: PreloadManagerBuilderProvider, context: Context): TrackSelector {
	        // Tunnelling is switched on only when the current renderer config requires a
	        // tunnelling decoder; all other parameters keep their defaults.
	        return DmpTrackSelector(
                context,
		        DefaultTrackSelector.Parameters.Builder()
			        .setTunnelingEnabled(provider.rendererConfigProvider().requiresTunnelingDecoder)
			        .build(),
	        )
	    }
    }
}
