/*
 * Shows a location-permission prompt as a BaseDialog, with its layout inflated in createBinding
 * and its buttons wired in bindEvents. Each button logs its own analytics event and then closes
 * the dialog. The request button also opens location settings first.
 */
package app.map

import ApiFlow.BaseDialog
import analytics.AnalyticsTracker
import app.ui.binding.DialogLocationPermissionBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.location.LocationHelper

class LocationPermissionDialog:BaseDialog<DialogLocationPermissionBinding>(){
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogLocationPermissionBinding {
        return DialogLocationPermissionBinding.inflate(inflater,container,false)
    }

    override fun getDialogTag(): String {
        return "map_location_permission_dialog"
    }

    override fun bindEvents() {
        binding.btnCancel.setOnClickListener {
            AnalyticsTracker.logEvent("location_permission_dialog_cancel")
            // Dismissing with state loss allowed avoids an exception if the click arrives after
            // the host has saved its state.
            dismissAllowingStateLoss()
        }
        binding.btnRequest.setOnClickListener {
            AnalyticsTracker.logEvent("location_permission_dialog_request")
            LocationHelper.instance.openLocationSettings(requireActivity())
            // Settings open before dismissal because requireActivity needs the dialog still
            // attached.
            dismissAllowingStateLoss()
        }
    }

}
