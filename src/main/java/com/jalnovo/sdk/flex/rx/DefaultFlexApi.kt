/*
 * Bridges the coroutine Flex API to RxJava by wrapping each execute call in a Single.
 */
package com.jalnovo.sdk.flex.rx

import com.jalnovo.sdk.flex.ExecutionResponse
import com.jalnovo.sdk.flex.FlexOptions
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

internal class DefaultFlexApi @Inject constructor(
    private val coroutineFlexApi: com.jalnovo.sdk.flex.FlexApi
) : FlexApi {

    override fun execute(flexOptions: FlexOptions): Single<ExecutionResponse> {
        return rxSingle {
            // getOrThrow turns a failed Result into the Single's error signal.
            coroutineFlexApi.execute(flexOptions).getOrThrow()
        }
    }
}
