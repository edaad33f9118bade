/*
 * Presents a second agreement dialog that behaves like the general one but has its own body text,
 * agree button and content height. It cannot be dismissed by back or outside taps, links two
 * policy phrases inside the text, and sits at the bottom centre. Button taps go through onClick to
 * the inherited agree or disagree handlers before the dialog closes.
 */
package app.power

import app.anim.ViewAnimator
import app.span.LinkSpan
import app.ui.base.AgreementBaseDialog
import app.ui.binding.DialogArrestBinding
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import neo.android.ctscroge.tjb.R

class ArrestDialog : AgreementBaseDialog<DialogArrestBinding>(), View.OnClickListener {

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogArrestBinding {
        return DialogArrestBinding.inflate(inflater, container, false)
    }

    override fun bindEvents() {
        // Both cancel routes are switched off, so the only way out is an explicit choice.
        setCanceledOnTouchOutside(false)

        setCancelable(false)

        val privacyText = SpannableString(getString(R.string.agreement_arrest_content))
        val privacyPolicy = getString(R.string.privacy_agreement)
        // Guarding with contains means indexOf finds a real start; a -1 start would make setSpan
        // throw. The span covers just the first match.
        if (privacyText.contains(privacyPolicy)) {
            val privacySpan = object : LinkSpan(Color.parseColor("#4E85FF")) {
                override fun onClick(widget: View) {
                    openPrivacyPolicy()
                }
            }
            privacyText.setSpan(
                privacySpan,
                privacyText.indexOf(privacyPolicy),
                privacyText.indexOf(privacyPolicy) + privacyPolicy.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val userPrivacyPolicy = getString(R.string.user_privacy_agreement)
        // The second phrase is linked the same way, but its span calls openUserPrivacyPolicy.
        if (privacyText.contains(userPrivacyPolicy)) {
            val userPrivacySpan = object : LinkSpan(Color.parseColor("#4E85FF")) {
                override fun onClick(widget: View) {
                    openUserPrivacyPolicy()
                }
            }
            privacyText.setSpan(
                userPrivacySpan,
                privacyText.indexOf(userPrivacyPolicy),
                privacyText.indexOf(userPrivacyPolicy) + userPrivacyPolicy.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Without LinkMovementMethod the spans would render but not respond to taps. The
        // transparent highlight keeps a pressed link from flashing a background.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.highlightColor = Color.TRANSPARENT
        binding.tvContent.text = privacyText

        binding.btnAgreementArrestDialogAgree.setOnClickListener(this)
        binding.btnDisagree.setOnClickListener(this)

        ViewAnimator.animateViews(binding.btnAgreementArrestDialogAgree).start()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnAgreementArrestDialogAgree -> {
                // Clickable is cleared before the callback, so a quick second tap cannot run it
                // twice.
                v.isClickable = false
                onAgreeClick()
                dismissAllowingStateLoss()
            }

            binding.btnDisagree -> {
                v.isClickable = false
                onDisagreeClick()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getContentHeight(): Int {
        // The float pixel size is truncated, so a dimension resolving to 420.6 px gives 420.
        return resources.getDimension(R.dimen.agreement_arrest_content_height)
            .toInt()
    }

    override fun getDialogWidth(): Int {
        return resources.getDimension(R.dimen.agreement_dialog_width)
            .toInt()
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
