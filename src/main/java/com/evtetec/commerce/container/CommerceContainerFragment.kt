/*
 * Forwards every activity result to the MVI relay as an ActivityResult event, before the default
 * fragment handling runs.
 */
package com.evtetec.commerce.container

import android.content.Intent
import com.evtetec.commerce.container.injection.CommerceContainerFragmentMviSubComponent
import com.evtetec.mvi.MviFragment
import com.evtetec.mvi.relay.ActivityResult

class CommerceContainerFragment : MviFragment<CommerceContainerFragmentMviSubComponent>() {
  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    relay(ActivityResult(requestCode, resultCode, data))

    super.onActivityResult(requestCode, resultCode, data)
  }
}
