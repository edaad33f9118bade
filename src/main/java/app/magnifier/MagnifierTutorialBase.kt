/*
 * Base for binding steps whose subclasses build views in setupViews; markTutorialShown sets
 * MagnifierSession.tutorialShown.
 */
package app.magnifier

import ApiFlow.BindingStep
import androidx.viewbinding.ViewBinding

abstract class MagnifierTutorialBase<VB: ViewBinding> : BindingStep<VB>() {

    abstract fun setupViews()

    fun markTutorialShown() {
        MagnifierSession.tutorialShown = true
    }
}
