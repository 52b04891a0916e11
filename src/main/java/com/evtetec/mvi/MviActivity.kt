/*
 * Base activity that takes its MVI cycle facade and system event relay from an injected dependency
 * provider and starts the cycle during onCreate. The facade receives a host object exposing the
 * activity lifecycle and two ways to install content: a view binding inflated for the activity's
 * content frame, or a Compose composition. DaggerAppCompatActivity injects inside super.onCreate,
 * which runs before onCreateInternal starts the cycle, so both lateinit fields are set by then.
 * Subclasses hook in through preOnCreateInternal and onCreateInternal.
 */
package com.evtetec.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.annotation.CallSuper
import androidx.annotation.StyleRes
import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.relay.SystemEventRelay
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

abstract class MviActivity<D>: DaggerAppCompatActivity()
        where D : AndroidMviCycleHostDependencies<*, *> {

    internal lateinit var mviCycleFacade: AndroidMviCycleFacade<*, *>
    private lateinit var systemEventRelay: SystemEventRelay

    private fun initializeCycle() {
        mviCycleFacade.initializeMviCycle(object : MviViewHost.ViewBinding, MviViewHost.Composable {

            override val lifecycle = this@MviActivity.lifecycle

            override fun setContent(
                @StyleRes themeId: Int,
                viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> androidx.viewbinding.ViewBinding
            ): androidx.viewbinding.ViewBinding {
                // A theme id of 0 means no theme. Any other id is set before the inflater is
                // created from the activity, so inflation uses that theme.
                themeId.takeIf { it != 0 }?.let(this@MviActivity::setTheme)

                val inflater = LayoutInflater.from(this@MviActivity)
                val androidContentView: ViewGroup? = findViewById(android.R.id.content)
                // Passing the content frame as parent with attachToParent false resolves the
                // root's layout params without attaching it; setContentView attaches it next.
                val binding = viewBindingFactory(
                    inflater,
                    androidContentView,
                    false
                )
                this@MviActivity.setContentView(binding.root)
                return binding
            }

            override fun setContent(composition: @androidx.compose.runtime.Composable () -> Unit): View {
                this@MviActivity.setContent { composition() }
                // After Compose's setContent, the content frame's first child is the view that
                // hosts the composition, and it is returned as the host view. The !! throws if the
                // content frame is not found.
                val androidContentView: ViewGroup = findViewById<ViewGroup>(android.R.id.content)!!
                return androidContentView.getChildAt(0)
            }
        })
    }

    @Inject
    @JvmName("injectMviDependencies\$libMviAndroid_release")
    internal fun injectMviDependencies(dependencyProvider: D) {
        mviCycleFacade = dependencyProvider.mviCycleFacade
        systemEventRelay = dependencyProvider.systemEventRelay
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, and so before injection, so the lateinit fields are not yet
        // set here.
        preOnCreateInternal()
        super.onCreate(savedInstanceState)
        onCreateInternal()
    }

    @CallSuper
    internal open fun preOnCreateInternal() {
    }

    /**
     * Overrides must call super, since this super call is what starts the MVI cycle.
     */
    @CallSuper
    internal open fun onCreateInternal() {
        initializeCycle()
    }

    /**
     * Throws if called before injection has set systemEventRelay.
     */
    fun relay(event: SystemEvent) {
        systemEventRelay.relay(event)
    }

}
