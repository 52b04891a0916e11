/*
 * Applies one consent toggle: writes it through the view model's SDK if present, adds the id to
 * the shared selection, reloads the items, then recomputes the all-enabled flag on grant or clears
 * it on deny.
 */
package com.lansano.otpublishers.headless.UI.fragment

import com.lansano.otpublishers.headless.UI.viewmodel.PreferenceCenterViewModel

internal class ToggleConsentAction(val viewModelLazy: Lazy<PreferenceCenterViewModel>) : ((String, Boolean) -> Unit) {

  override fun invoke(id: String, value: Boolean) {
    val viewModel = viewModelLazy.value
    val selectedIds = viewModel.selectedIds
    val sdk = viewModel.sdk
    sdk?.updateSDKConsentStatus(id, value)
    selectedIds.add(id)
    
    viewModel.idMapper.c(id)?.let {
      viewModel.groupedIds[it] = selectedIds
    }
    
    viewModel.loadPreferenceCenter()

    if (value) {
      viewModel.updateAllEnabledState()
    } else {
      viewModel.allEnabledLiveData.value = false
    }
  }
}
