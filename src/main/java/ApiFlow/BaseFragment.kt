/*
 * Base fragment that inflates its view from a subclass binding, keeps that binding, and calls
 * setupViews after the view is created. setupViews does nothing unless overridden.
 */
package ApiFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var viewBinding: VB? = null

    /** The binding of the current view; it stays readable after the view is gone. */
    val binding: VB get() = viewBinding!!

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    open fun getPageName(): String = javaClass.simpleName

    open fun setupViews() {}

    /**
     * Stores the binding before returning the root, so setupViews can use it. Reading binding
     * before this throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { viewBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
