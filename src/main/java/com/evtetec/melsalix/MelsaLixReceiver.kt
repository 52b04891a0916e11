/*
 * Forwards event and page maps to one shared SDK object and, on resume, resends stored rows from
 * its "params" table. The constructor either creates that object in the static e.q or rewrites the
 * fields of the existing one. So all receivers share it, and the last one constructed sets its
 * configuration. trackEvent and trackPage each prepend one key and pass the map to f. onResume
 * runs d, then, under a lock on the data source, drops old rows, reloads the rest and hands the
 * list on.
 */
package com.evtetec.melsalix

import android.database.Cursor

import com.melsalix.sdk.model.ParamsList
import com.evtetec.telx.TelxReceiver

import j.f.a.e
import j.f.a.m.b
import j.f.a.n.d

class MelsaLixReceiver(initializer: MelsaLixReceiverInitializeDataProvider) : TelxReceiver {
    private val melsaLixSdk: e

    init {
        val context = initializer.context
        val devMode = initializer.devMode
        val httpsEnabled = initializer.httpsEnabled
        val siteId = initializer.siteId
        val versionName = initializer.versionName
        val instance = e.q
        if (instance == null) {
            e.q = e(null, context, devMode, httpsEnabled, siteId, versionName, null, null, false)
        } else {
            // reconfigure the already existing SDK instance
            instance.b = null
            instance.c = context
            // The data source and the i field taken from it are rebuilt for the new context; the
            // remaining assignments mirror the constructor arguments in order.
            val dataSource = j.f.a.f.a(context)
            instance.h = dataSource
            instance.i = dataSource.b()
            instance.a_5 = devMode
            instance.d = httpsEnabled
            instance.e = siteId
            instance.f_3 = versionName
            instance.j_3 = null
            instance.k = null
            instance.l = false
        }
        melsaLixSdk = e.q
    }

    /**
     * plus lets caller entries override the prepended one: trackEvent("buy", mapOf("event" to
     * "x")) passes {"event"="x"}.
     */
    fun trackEvent(event: String, map: Map<String, String>) {
        melsaLixSdk.f(
            mapOf(KEY_EVENT to event).plus(map)
        )
    }

    fun trackPage(page: String, map: Map<String, String>) {
        melsaLixSdk.f(
            mapOf(KEY_PAGE_NAME to page).plus(map)
        )
    }

    fun onResume() {
        if (!melsaLixSdk.a_5 && melsaLixSdk.l && melsaLixSdk.g == null) {
            melsaLixSdk.b(melsaLixSdk.c)
        }
        d(melsaLixSdk.c, j.f.a.d(melsaLixSdk)).execute()
        if (melsaLixSdk.i.a) {
            val dataSource = melsaLixSdk.h
            if (dataSource != null) {
                // drop params retried too often, then resend the stored ones
                val list = synchronized(dataSource) {
                    dataSource.c(1)
                    dataSource.a.execSQL("delete from params where tries >= 5")
                    val params = ParamsList()
                    val cursor: Cursor = dataSource.a.query("params", null, null, null, null, null, null)
                    if (cursor.count > 0) {
                        cursor.moveToFirst()
                        while (!cursor.isAfterLast) {
                            val id = cursor.getInt(cursor.getColumnIndex("_id"))
                            val key = cursor.getString(cursor.getColumnIndex("key"))
                            val value = cursor.getString(cursor.getColumnIndex("value"))
                            cursor.getInt(cursor.getColumnIndex("tries"))
                            val param = b()
                            param.a = id
                            param.b = key
                            param.c = value
                            params.add(param)
                            cursor.moveToNext()
                        }
                    }
                    cursor.close()
                    params
                }
                // i.a is checked again after the read, and l picks between running a(...) on a new
                // thread and calling g on the current one.
                if (!list.isEmpty() && melsaLixSdk.i.a) {
                    if (melsaLixSdk.l) {
                        val sender = melsaLixSdk.a(list, melsaLixSdk.k, true)
                        Thread(sender).start()
                    } else {
                        melsaLixSdk.g(list, true)
                    }
                }
            }
        }
    }
}
