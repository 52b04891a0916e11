package com.melrolio.fantasyservice.espnbet

import androidx.compose.foundation.a
import com.braze.g3
import com.evtetec.libconfigservice.repository.ConfigRepository
import com.melrolio.fantasyservice.espnbet.model.BetResponse

class BetConfigStore(
    val repository: ConfigRepository<BetResponse>,
) {
    /**
     * Both values are built on first access only, through the kotlin lazy delegate.
     */
    val modalLazy = lazy(g3(2))
    val linkLazy = lazy(a(this, 1))
}
