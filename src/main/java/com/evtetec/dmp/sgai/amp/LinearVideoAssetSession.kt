/*
 * Adds to AssetSession a subject emitting each fetched variant's ServerRequest paired with its
 * AssetData.
 */
package com.evtetec.dmp.sgai.amp

import com.evtetec.dmp.sgai.amp.data.AssetData
import com.jalnovo.sdk.pqoe.models.ServerRequest
import io.reactivex.subjects.PublishSubject

abstract class LinearVideoAssetSession : AssetSession() {

    val variantFetched = PublishSubject.create<Pair<ServerRequest, AssetData>>()
}
