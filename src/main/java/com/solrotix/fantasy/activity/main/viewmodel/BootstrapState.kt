package com.solrotix.fantasy.activity.main.viewmodel

/**
 * The state of reading the stored bootstrap data.
 */
sealed class BootstrapState {
    /**
     * The stored data was read.
     */
    data class Completed(val data: BootstrapCuentoData) : BootstrapState()
}
