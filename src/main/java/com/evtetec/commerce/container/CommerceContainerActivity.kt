/*
 * Hosts the commerce container screen and turns back presses into a BackPressed event on the MVI
 * relay. The callback is tied to this activity's lifecycle, and while it is enabled the default
 * back handling does not run.
 */
package com.evtetec.commerce.container

import android.os.Bundle
import androidx.activity.addCallback
import com.evtetec.commerce.container.injection.CommerceContainerMviSubComponent
import com.evtetec.mvi.MviActivity
import com.evtetec.mvi.relay.BackPressed

class CommerceContainerActivity : MviActivity<CommerceContainerMviSubComponent>() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    onBackPressedDispatcher.addCallback(this) {
      relay(BackPressed)
    }
  }
}
