package app.map

import ApiFlow.BaseBindingDialog
import analytics.AnalyticsTracker
import android.view.LayoutInflater
import android.view.ViewGroup
import app.location.LocationHelper
import databinding.DialogMapLocationPermissionBinding

class MapLocationPermissionDialog:BaseBindingDialog<DialogMapLocationPermissionBinding>(){
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogMapLocationPermissionBinding {
        return DialogMapLocationPermissionBinding.inflate(inflater,container,false)
    }

    override fun getDialogTag(): String {
        // Tag identifies this dialog to the base class, separately from the
        // "location_permission_dialog" variant.
        return "b_map_location_permission_dialog"
    }

    override fun bindListeners() {
        requireBinding().btnCancel.setOnClickListener {
            AnalyticsTracker.logEvent("b_map_location_permission_dialog_cancel")
            // dismissAllowingStateLoss does not throw if the host has already saved its state.
            dismissAllowingStateLoss()
        }
        requireBinding().btnRequest.setOnClickListener {
            AnalyticsTracker.logEvent("b_map_location_permission_dialog_request")
            // Runs before dismissal because requireActivity throws once the dialog is detached.
            LocationHelper.openLocationSettings(requireActivity())
            dismissAllowingStateLoss()
        }
    }

}
