/*
 * Decides what a player does on reprepare: each built-in strategy forwards onReprepare to exactly
 * one callback of the Methods the player passes in. The companion keeps one stateless shared
 * instance of each, exposed to Java as static fields through JvmField.
 */
package com.fentatia.player

interface ReturnStrategy {
    interface Methods {
        fun reprepareAndResume()
        fun clearMedia()
        fun reprepareAtLive()
    }

    /**
     * No built-in strategy here implements this variant.
     */
    interface ReturnStrategyWithSDKPrepare : ReturnStrategy {
        fun shouldResetPosition(): Boolean
    }

    class ClearMediaStrategyImpl : ReturnStrategy {
        override fun onReprepare(playerMethodAccess: Methods) {
            playerMethodAccess.clearMedia()
        }
    }

    class ResumeStrategyImpl : ReturnStrategy {
        override fun onReprepare(playerMethods: Methods) {
            playerMethods.reprepareAndResume()
        }
    }

    class GoLiveStrategyImpl : ReturnStrategy {
        override fun onReprepare(playerMethods: Methods) {
            playerMethods.reprepareAtLive()
        }
    }

    fun onReprepare(playerMethodAccess: Methods)

    companion object {
        @JvmField
        val ClearMediaStrategy = ClearMediaStrategyImpl()
        @JvmField
        val ResumeStrategy = ResumeStrategyImpl()
        @JvmField
        val GoLiveStrategy = GoLiveStrategyImpl()
    }
}
