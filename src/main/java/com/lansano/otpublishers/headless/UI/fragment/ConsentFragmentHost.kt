package com.lansano.otpublishers.headless.UI.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Event.EventDispatcher
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils
import com.lansano.otpublishers.headless.UI.DataModels.VendorItem
import com.lansano.otpublishers.headless.UI.FragmentEventListener
import com.lansano.otpublishers.headless.UI.viewmodel.VendorConsentViewModel

/**
 * The host sheet of the vendor list that the preference center opens ("OT_VENDOR_LIST"), with the SDK, the
 * event dispatcher and configuration it shows the vendors with, and the preference center as its listener.
 * It lists the stored IAB, Google and general vendors by name, as the vendor list view model reads them.
 */
class ConsentFragmentHost : BottomSheetDialogFragment() {
    var sdk: OTPublishersHeadlessSDK? = null
    var eventDispatcher: EventDispatcher? = null
    var otConfiguration: OTConfiguration? = null
    var fragmentListener: FragmentEventListener? = null
    val viewModel: Lazy<ViewModel> = lazy {
        ViewModelProvider(this, VendorConsentViewModel.ViewModelFactory(requireActivity().application))
            .get(VendorConsentViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = viewModel.value as VendorConsentViewModel
        viewModel.oneTrustSdk = sdk
        viewModel.vendorUtils = OTVendorUtils()
        val vendors = ArrayList<VendorItem>()
        for (mode in listOf("iab", "google", "general")) {
            viewModel.selectedFilter.value = mode
            viewModel.refreshVendorConsent()
            val items = when (mode) {
                "google" -> viewModel.googleVendorsLiveData.value
                "general" -> viewModel.generalVendorsLiveData.value
                else -> viewModel.iabVendorsLiveData.value
            }
            items?.let { vendors.addAll(it) }
        }
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}

            override fun getItemCount(): Int = vendors.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = vendors[position].name
            }
        }
        return list
    }

    // Event 3 tells the preference center that the vendor list was used, so the next tap opens a fresh one.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        fragmentListener?.onFragmentEvent(3)
    }

    companion object {
        @JvmStatic
        fun newInstance(eventDispatcher: EventDispatcher?, otConfiguration: OTConfiguration?): ConsentFragmentHost {
            val host = ConsentFragmentHost()
            host.eventDispatcher = eventDispatcher
            host.otConfiguration = otConfiguration
            return host
        }
    }
}
