// Stands in for the Dagger component that the newer sign-in SDK's build generated (not in the tree): one instance of
// each binding, handed to its classes through the generated members injectors and module factory in the tree.
package com.evtetec.id.android.dagger

import com.evtetec.id.android.ConfigHandler
import com.evtetec.id.android.GuestHandler
import com.evtetec.id.android.InitializationCallbackHolder
import com.evtetec.id.android.OneIDUNIDController
import com.evtetec.id.android.OneIDUNIDController_MembersInjector
import com.evtetec.id.android.SCALPController
import com.evtetec.id.android.SCALPWorker
import com.evtetec.id.android.SCALPWorker_MembersInjector
import com.evtetec.id.android.SWID
import com.evtetec.id.android.bundler.Bundler
import com.evtetec.id.android.bundler.BundlerWorker
import com.evtetec.id.android.bundler.BundlerWorker_MembersInjector
import com.evtetec.id.android.lightbox.OneIDWebViewFactory
import com.evtetec.id.android.logging.Logger
import com.evtetec.id.android.tracker.Tracker

internal class DaggerOneIDComponent(oneIDModule: OneIDModule) : OneIDComponent {

    private val logger = Logger()
    private val tracker = Tracker(logger)
    private val swid = SWID()
    private val configHandler = ConfigHandler()
    private val guestHandler = GuestHandler()
    private val initializationCallbackHolder = InitializationCallbackHolder()
    private val unidHandler = OneIDModule_ProvideUNIDHandlerFactory.provideUNIDHandler(oneIDModule)
    private val scalpController = SCALPController(tracker)
    private val bundler = Bundler(tracker)
    private val webViewFactory = OneIDWebViewFactory()

    override fun tracker(): Tracker = tracker

    override fun logger(): Logger = logger

    override fun inject(controller: OneIDUNIDController) {
        OneIDUNIDController_MembersInjector.injectConfigHandler(controller, configHandler)
        OneIDUNIDController_MembersInjector.injectTracker(controller, tracker)
        OneIDUNIDController_MembersInjector.injectSwid(controller, swid)
        OneIDUNIDController_MembersInjector.injectUnidHandler(controller, unidHandler)
    }

    override fun inject(worker: SCALPWorker) {
        SCALPWorker_MembersInjector.injectLogger(worker, logger)
        SCALPWorker_MembersInjector.injectScalpController(worker, scalpController)
        SCALPWorker_MembersInjector.injectGuestHandler(worker, guestHandler)
        SCALPWorker_MembersInjector.injectWebViewFactory(worker, webViewFactory)
        SCALPWorker_MembersInjector.injectInitializationCallbackHolder(worker, initializationCallbackHolder)
        SCALPWorker_MembersInjector.injectTracker(worker, tracker)
    }

    override fun inject(worker: BundlerWorker) {
        BundlerWorker_MembersInjector.injectLogger(worker, logger)
        BundlerWorker_MembersInjector.injectBundler(worker, bundler)
        BundlerWorker_MembersInjector.injectWebViewFactory(worker, webViewFactory)
        BundlerWorker_MembersInjector.injectInitializationCallbackHolder(worker, initializationCallbackHolder)
        BundlerWorker_MembersInjector.injectTracker(worker, tracker)
    }
}
