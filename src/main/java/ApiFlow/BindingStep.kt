/*
 * An empty abstract class, typed by a view binding, with no members.
 */
package ApiFlow

import androidx.viewbinding.ViewBinding

abstract class BindingStep<VB : ViewBinding>
