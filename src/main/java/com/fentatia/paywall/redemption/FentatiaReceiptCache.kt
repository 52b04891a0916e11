package com.fentatia.paywall.redemption

import android.content.Context
import com.jalvivik.iap.IapResult
import com.jalvivik.iap.google.GoogleIAPPurchase
import com.jalnovo.iap.BaseIAPPurchase
import com.jalnovo.iap.MarketType
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.solrotix.dss.core.session.EspnSessionApi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the last receipt in the app's private preferences as JSON, so a purchase that could not be
 * redeemed yet survives until it is redeemed again. The purchase is written with its market type,
 * which tells the purchase class when it is read back. The session is not read here.
 */
class FentatiaReceiptCache(context: Context, session: EspnSessionApi) : ReceiptCache {

    private val preferences = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val adapter: JsonAdapter<ReceiptCache.Receipt> = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(BaseIAPPurchase::class.java, KEY_MARKET_TYPE)
                .withSubtype(GoogleIAPPurchase::class.java, MarketType.GOOGLE.name)
        )
        .addLast(KotlinJsonAdapterFactory())
        .build()
        .adapter(ReceiptCache.Receipt::class.java)

    @Deprecated("Use clearReceipt")
    override fun clearCache() {
        preferences.edit().remove(KEY_RECEIPT).apply()
    }

    override suspend fun clearReceipt() = withContext(Dispatchers.IO) {
        preferences.edit().remove(KEY_RECEIPT).commit()
        Unit
    }

    override suspend fun retrieveReceipt(): ReceiptCache.Receipt? = withContext(Dispatchers.IO) {
        readReceipt()
    }

    /**
     * Without a result or a purchase there is no receipt, and the cache is left as it was.
     */
    @Deprecated("Use storeReceipt")
    override fun saveReceipt(result: IapResult?, purchase: BaseIAPPurchase?) {
        val json = receiptJson(result, purchase) ?: return
        preferences.edit().putString(KEY_RECEIPT, json).apply()
    }

    override suspend fun storeReceipt(result: IapResult?, purchase: BaseIAPPurchase?) = withContext(Dispatchers.IO) {
        val json = receiptJson(result, purchase)
        if (json != null) {
            preferences.edit().putString(KEY_RECEIPT, json).commit()
        }
        Unit
    }

    @Deprecated("Use retrieveReceipt")
    override fun getReceipt(): ReceiptCache.Receipt? = readReceipt()

    private fun receiptJson(result: IapResult?, purchase: BaseIAPPurchase?): String? {
        if (result == null || purchase == null) {
            return null
        }
        return adapter.toJson(ReceiptCache.Receipt(result, purchase))
    }

    /**
     * A stored receipt that can no longer be read is dropped, so it is not read again.
     */
    private fun readReceipt(): ReceiptCache.Receipt? {
        val json = preferences.getString(KEY_RECEIPT, null) ?: return null
        return try {
            adapter.fromJson(json)
        } catch (e: Exception) {
            LogInstrumentation.e(TAG, "Unable to read the cached receipt", e)
            preferences.edit().remove(KEY_RECEIPT).apply()
            null
        }
    }

    companion object {
        private const val TAG = "FentatiaReceiptCache"
        private const val PREFS_NAME = "FentatiaReceiptCache"
        private const val KEY_RECEIPT = "receipt"
        private const val KEY_MARKET_TYPE = "marketType"
    }
}
