/*
 * Base consent dialog whose buttons report to the host activity through Host, and whose links open
 * the policy pages with a view intent. After the base setup, it sizes the agreement text from
 * getContentHeight.
 */
package app.ui.base

import ApiFlow.BaseDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import neo.android.ctscroge.tjb.R

/**
 * A consent dialog: the host activity that shows it gets the user's choice.
 */
abstract class AgreementBaseDialog<VB : ViewBinding> : BaseDialog<VB>() {

    interface Host {
        fun onAgree()
        fun onDisagree(dialog: AgreementBaseDialog<*>)
    }

    /** The height of the scrolling agreement text. */
    abstract fun getContentHeight(): Int

    override fun getDialogTag(): String = javaClass.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so bindEvents has already run. If no tvContent view exists, nothing
        // changes.
        view.findViewById<View>(R.id.tvContent)?.layoutParams?.height = getContentHeight()
    }

    /**
     * If the activity does not implement Host, the click is ignored.
     */
    fun onAgreeClick() {
        (activity as? Host)?.onAgree()
    }

    fun onDisagreeClick() {
        (activity as? Host)?.onDisagree(this)
    }

    fun openPrivacyPolicy() = openPage(R.string.privacy_policy_url)

    fun openUserPrivacyPolicy() = openPage(R.string.user_agreement_url)

    private fun openPage(urlRes: Int) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlRes))))
    }
}
