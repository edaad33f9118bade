package app.map

import ApiFlow.BaseBindingDialog
import analytics.AnalyticsTracker
import databinding.DialogLocationPermissionBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.location.LocationHelper

class LocationPermissionDialog:BaseBindingDialog<DialogLocationPermissionBinding>(){
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogLocationPermissionBinding {
        return DialogLocationPermissionBinding.inflate(inflater,container,false)
    }

    override fun getDialogTag(): String {
        // This tag starts with "map_", but this dialog's event names do not.
        return "map_location_permission_dialog"
    }

    override fun bindListeners() {
        requireBinding().btnCancel.setOnClickListener {
            AnalyticsTracker.logEvent("location_permission_dialog_cancel")
            dismissAllowingStateLoss()
        }
        requireBinding().btnRequest.setOnClickListener {
            AnalyticsTracker.logEvent("location_permission_dialog_request")
            // Settings are opened while still attached; requireActivity would throw after
            // dismissal.
            LocationHelper.openLocationSettings(requireActivity())
            dismissAllowingStateLoss()
        }
    }

}
