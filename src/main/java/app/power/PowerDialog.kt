/*
 * Shows a borderless, undimmed, non-cancelable panel near the top of the screen and dismisses it
 * on its own after 3500 ms. onCreate sets the window flags and content and starts the dismiss
 * timer on the scope from ScopeHolder. onStart then sizes and offsets the window from dimension
 * resources each time the dialog starts.
 */
package app.power

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import ApiFlow.ScopeHolder
import app.ui.binding.PowerDialogBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import neo.android.ctscroge.tjb.R

/**
 * 顶部悬浮弹窗
 * 显示 3.5 秒后自动关闭
 */
class PowerDialog(private val activity: Activity) : Dialog(activity) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.attributes?.apply {
            windowAnimations = R.style.PowerDialogAnimation
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
        window?.setDimAmount(0f)
        // Not being focusable also lets touches outside the panel reach the activity, so the panel
        // does not block the screen behind it.
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val layout = PowerDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(layout.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        ScopeHolder.get("get()").launch {
            delay(3500)
            // This check keeps the timer from dismissing the dialog once its activity is finishing
            // or destroyed.
            if (!activity.isFinishing && !activity.isDestroyed) {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        window?.attributes?.apply {
            width = context.resources.getDimension(R.dimen.power_dialog_width).toInt()
            height = context.resources.getDimension(R.dimen.power_dialog_height).toInt()
            y = context.resources.getDimension(R.dimen.power_dialog_top_offset).toInt()

        }
    }

}
