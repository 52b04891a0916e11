package com.solrotix.image.selector.router

import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.RootChainNode
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.telx.Telx
import com.solrotix.image.selector.ImageSelectorFragment
import com.solrotix.image.selector.repository.ImageRepository
import com.solrotix.image.selector.viewmodel.ImageSelectorSideEffect
import com.solrotix.image.selector.viewmodel.ImageSource
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
class ImageSelectorRouterTest {
    private val repository = object : ImageRepository {
        override fun saveBitmap(requestId: String, bitmap: Bitmap, source: ImageSource) = Completable.complete()
        override fun saveFile(requestId: String, file: File, source: ImageSource) = Completable.complete()
        override fun clearCache() {}
    }

    @Test
    fun aSecondCameraRequestOnTheSameScreenLaunchesTheCameraAgain() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = ImageSelectorFragment()
        val router = ImageSelectorRouter(fragment, SystemEventRelay(), repository, "request",
            ConstantContextCourier(RootChainNode(Telx()), Unit))
        // The fragment stays created, without the view that its injected dependencies would build.
        host.supportFragmentManager.beginTransaction().add(fragment, "selector")
            .setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()
        // The cleanup counts as scheduled by an earlier request, so no WorkManager is needed: only the
        // app's start-up provider may set that up in a test sandbox.
        (ImageSelectorRouter::class.java.getDeclaredField("cleanupScheduled").apply { isAccessible = true }
            .get(router) as AtomicBoolean).set(true)

        router.route(ImageSelectorSideEffect.RequestPermission)
        router.route(ImageSelectorSideEffect.RequestPermission)

        val launches = generateSequence { shadowOf(host).nextStartedActivityForResult }.map { it.intent.action }.toList()
        assertEquals(listOf(MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_IMAGE_CAPTURE), launches)
    }

    /** Stands where the app's injector map stands; the fragment needs nothing injected here. */
    class Host : FragmentActivity(), HasAndroidInjector {
        override fun androidInjector() = AndroidInjector<Any> { }
    }
}
