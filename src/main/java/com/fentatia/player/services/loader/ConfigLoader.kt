/*
 * Loads stream rule lists from three sources and pushes each result into the StreamConfigStore:
 * the saved file with a bundled fallback, the network, and a helper-app override. Each method
 * returns an Observable that runs on the io scheduler and updates the store in doOnNext, so the
 * store changes only when a subscriber receives an item. Only network results are saved to disk,
 * and the next disk load reads them back.
 */
package com.fentatia.player.services.loader

import android.app.Application
import android.content.Context
import android.net.Uri
import com.fentatia.player.services.R
import com.fentatia.player.stream.config.StreamConfigStore
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import timber.log.Timber
import javax.inject.Inject

class ConfigLoader(
    private val context: Context,
    private val ruleStore: StreamConfigStore,
    private val configJsonFile: ConfigJsonFile,
    private val ruleRequestAction: RuleRequestAction,
    private val ioScheduler: Scheduler
) {
    /**
     * This is the injection constructor. It builds the file helper and the network action itself
     * and uses Schedulers.io(), while the primary constructor takes these directly.
     */
    @Inject
    constructor(
        application: Application,
        configStore: StreamConfigStore,
        appServicePreferences: AppServicePreferences,
        okHttpClient: dagger.Lazy<OkHttpClient>
    ) : this(
        application,
        configStore,
        ConfigJsonFile(context = application),
        RuleRequestAction(
            application = application,
            okHttpClient = okHttpClient,
            appServicePreferences = appServicePreferences
        ),
        Schedulers.io()
    )
    
    fun populateRulesListFromDisk(): Observable<List<Map<String, Any?>>> =
        Observable.fromCallable {
            // A missing or unparsable saved file yields the rules from the bundled btmpconfig
            // resource instead.
            configJsonFile.readJson(
                fallbackRes = R.raw.btmpconfig,
                filePath = FILE_PATH
            )
        }
            .subscribeOn(ioScheduler)
            .doOnNext { updateRules(it) }

    fun populateRulesListFromNetwork(useDevEnvironment: Boolean): Observable<List<Map<String, Any?>>> =
        ruleRequestAction.downloadRuleListFromUrl(useDevEnvironment)
            .subscribeOn(ioScheduler)
            .doOnNext { populatedRuleList ->
                if (populatedRuleList.isNotEmpty()) {
                    updateRules(populatedRuleList)
                    // The store is updated before the write, so if writing throws the new rules
                    // are already live while the Observable errors.
                    configJsonFile.writeJson(populatedRuleList, FILE_PATH)
                    Timber.d("StreamConfig Loaded from Network successfully")
                } else {
                    Timber.d("StreamConfig Loaded but rule list was empty")
                }
            }.doOnError {
                Timber.e("StreamConfig failed to load from network ${it.message}")
            }

    fun populateRulesListFromOverride(): Observable<List<Map<String, Any?>>> =
        Observable.fromCallable {
            // When no override exists this emits an empty list, which is still passed to setRules
            // and logged as used.
            configJsonFile.readOverrideJson()
        }
            .subscribeOn(ioScheduler)
            .doOnNext {
                updateRules(it)
                Timber.d("Config override used")
            }

    internal fun updateRules(rules: List<Map<String, Any?>>?) {
        // Null rules leave the store unchanged.
        rules?.let {
            Timber.d("updated rules ${it}")
            ruleStore.setRules(it)
        }
    }

    companion object {
        val CONTENT_URI: Uri
            get() = Uri.parse("content://com.jalvivik.appconfigprovider.PROVIDER")
        /**
         * This is relative to the ruleStore directory, and the temporary write file is this name
         * plus ".tmp".
         */
        const val FILE_PATH = "btmpconfig.json"
    }
}
