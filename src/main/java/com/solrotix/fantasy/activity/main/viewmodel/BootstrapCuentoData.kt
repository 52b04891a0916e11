package com.solrotix.fantasy.activity.main.viewmodel

import com.melrolio.fantasyservice.cuentoconfig.model.UserData

/**
 * The cuento data and the signed-in user's record read back from the stored config. userData is
 * null when no user is signed in.
 */
data class BootstrapCuentoData(
    val cuentoData: Map<String, Any>?,
    val userData: UserData?
)
