package app.magnifier

import androidx.viewbinding.ViewBinding

abstract class MagnifierTutorialBase<VB: ViewBinding> : ApiFlow.BindingStep<VB>() {

    abstract fun setupViews()

    /**
     * Only ever sets the flag to true; nothing here clears it.
     */
    fun markTutorialShown() {
        MagnifierSession.tutorialShown = true
    }
}
