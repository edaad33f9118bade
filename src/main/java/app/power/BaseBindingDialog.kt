/*
 * Fixes the binding type for BaseFragment subclasses by inflating DialogBaseBinding without
 * attaching it to the container.
 */
package app.power

import ApiFlow.BaseFragment
import app.ui.binding.DialogBaseBinding
import android.view.LayoutInflater
import android.view.ViewGroup

abstract class BaseBindingDialog : BaseFragment<DialogBaseBinding>() {
    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogBaseBinding {
        return DialogBaseBinding.inflate(inflater, container, false)
    }
}
