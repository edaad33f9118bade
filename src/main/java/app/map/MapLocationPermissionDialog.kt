/*
 * Presents the map screen's own location-permission prompt as a BaseDialog, with its own layout
 * binding, tag and analytics event names. Cancel logs an event and closes. Request logs an event,
 * opens location settings for the hosting activity and then closes.
 */
package app.map

import ApiFlow.BaseDialog
import analytics.AnalyticsTracker
import android.view.LayoutInflater
import android.view.ViewGroup
import app.location.LocationHelper
import app.ui.binding.DialogMapLocationPermissionBinding

class MapLocationPermissionDialog:BaseDialog<DialogMapLocationPermissionBinding>(){
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogMapLocationPermissionBinding {
        return DialogMapLocationPermissionBinding.inflate(inflater,container,false)
    }

    override fun getDialogTag(): String {
        return "b_map_location_permission_dialog"
    }

    override fun bindEvents() {
        binding.btnCancel.setOnClickListener {
            AnalyticsTracker.logEvent("b_map_location_permission_dialog_cancel")
            // Dismissing with state loss allowed avoids an exception once the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
        binding.btnRequest.setOnClickListener {
            AnalyticsTracker.logEvent("b_map_location_permission_dialog_request")
            LocationHelper.instance.openLocationSettings(requireActivity())
            dismissAllowingStateLoss()
        }
    }

}
