/*
 * Shows an AlertDialog with a title and a message for a permission hint. newInstance stores both
 * strings in the fragment's arguments, which survive recreation, and onCreateDialog reads them
 * back each time the dialog is built.
 */
package common

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Explains why a permission is asked for: a title and a message. */
class PermissionHintDialog : DialogFragment() {

    /**
     * requireArguments throws IllegalStateException when the fragment was constructed directly
     * rather than through newInstance.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString(KEY_TITLE))
            .setMessage(requireArguments().getString(KEY_MESSAGE))
            .create()

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"

        fun newInstance(title: String, message: String) = PermissionHintDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_MESSAGE, message)
            }
        }
    }
}
