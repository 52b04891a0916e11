package com.solrotix.everscroll

/**
 * Manager class to interact and integrate module.
 */
class EverscrollManager {

    /**
     * Data provider used during interaction/integration.
     * @see [EverscrollDataProviderInterface]
     */
    lateinit var dataProvider: EverscrollDataProviderInterface

    companion object {
        /**
         * Created eagerly once per process; dataProvider must be assigned before first use or
         * access throws UninitializedPropertyAccessException.
         */
        val INSTANCE = EverscrollManager()
        @JvmStatic
        @Synchronized
        fun getInstance(): EverscrollManager {
            return INSTANCE
        }
    }
}
