/*
 * Collects a title in a dialog. Confirm passes non-empty input to the registered callback and
 * closes the dialog, while cancel just closes it. An empty field only shows a toast and keeps the
 * dialog open.
 */
package app.power

import ApiFlow.BaseDialog
import app.ui.binding.DialogAddPowerListBinding
import app.util.ToastUtil
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

class AddPowerListDialog : BaseDialog<DialogAddPowerListBinding>() {

    interface AddPowerListCallback {
        fun onTitleSubmitted(title: String)
    }

    /**
     * Stays null until setAddPowerListCallback is called; a confirm before that still dismisses
     * the dialog without notifying anyone.
     */
    private var callback: AddPowerListCallback? = null

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogAddPowerListBinding {
        return DialogAddPowerListBinding.inflate(inflater, container, false)
    }

    override fun getDialogTag(): String {
        return "AddPowerListDialog"
    }

    override fun bindEvents() {

        binding.apply {
            btnCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
            btnConfirm.setOnClickListener {
                val title = etTitle.text.toString()
                // Only exactly empty text is rejected, so whitespace-only input such as "  "
                // reaches the callback unchanged.
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.show("请输入内容")
                } else {
                    callback?.onTitleSubmitted(title)
                    dismissAllowingStateLoss()
                }
            }
        }

    }

    fun setAddPowerListCallback(callback: AddPowerListCallback) {
        this.callback = callback
    }
}
