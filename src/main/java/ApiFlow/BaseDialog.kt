/*
 * Base dialog fragment that inflates its layout through a subclass binding and calls bindEvents
 * once the view exists. On start it styles the dialog's window with a transparent background, and
 * takes size and gravity from overridable getters that default to wrap content and centre.
 */
package ApiFlow

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialog<VB : ViewBinding> : DialogFragment() {

    private var viewBinding: VB? = null

    /**
     * Throws a NullPointerException if read before onCreateView has run.
     */
    val binding: VB get() = viewBinding!!

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun getDialogTag(): String

    abstract fun bindEvents()

    open fun getGravity(): Int = Gravity.CENTER

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        // Does nothing when no dialog exists yet.
        dialog?.setCanceledOnTouchOutside(cancel)
    }

    /**
     * The binding is stored before the root is returned, so bindEvents can read it in
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { viewBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindEvents()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(getDialogWidth(), getDialogHeight())
            setGravity(getGravity())
        }
    }
}
