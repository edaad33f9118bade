/*
 * Base screen that sets the binding's root as content in onCreate and then calls setupViews, so
 * the views exist when setupViews runs. It also owns one progress dialog that showLoading and
 * hideLoading share, and onDestroy dismisses it.
 */
package ApiFlow

import android.app.ProgressDialog
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * Every screen's base: shows the binding's root as content, then lets the screen set up its views.
 */
abstract class BaseActivity : FragmentActivity() {

    private var loading: ProgressDialog? = null

    abstract fun getBinding(): ViewBinding

    abstract fun getViewModel(): ViewModel

    open fun getPageName(): String = javaClass.simpleName

    abstract fun setupViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
        setupViews()
    }

    fun showLoading(text: String) {
        // Made on first use and then reused, so later calls only change the message.
        val dialog = loading ?: ProgressDialog(this).also { loading = it }
        dialog.setMessage(text)
        if (!dialog.isShowing && !isFinishing) dialog.show()
    }

    fun hideLoading() {
        loading?.dismiss()
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
}
