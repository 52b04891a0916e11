/*
 * Fixed-asset pod with no mid-roll index; ofAssets builds one from varargs.
 */
package com.evtetec.dmp.sgai.model

data class StaticPod(override val assets: List<InternalAsset>) :
    Pod(null, assets) {

    companion object {
        fun ofAssets(vararg assets: InternalAsset): StaticPod =
            StaticPod(assets.asList())
    }
}
