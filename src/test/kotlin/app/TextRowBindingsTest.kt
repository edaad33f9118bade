/*
 * Checks eleven TextRowBinding classes through one table. Each row holds an inflate lambda, a bind
 * lambda and the resource name of the TextView its layout must contain. One test inflates every
 * layout twice: detached, then attached to a fresh FrameLayout. The other test binds each class to
 * an empty LinearLayout and expects a NullPointerException whose message names the missing id in
 * package:id/name form.
 */
package app

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.ui.binding.TextRowBindingA2
import app.ui.binding.TextRowBindingB3
import app.ui.binding.TextRowBindingC3
import app.ui.binding.TextRowBindingD3
import app.ui.binding.TextRowBindingE3
import app.ui.binding.TextRowBindingF3
import app.ui.binding.TextRowBindingG3
import app.ui.binding.TextRowBindingH3
import app.ui.binding.TextRowBindingI3
import app.ui.binding.TextRowBindingJ3
import app.ui.binding.TextRowBindingK2
import android.content.Context
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each TextRowBinding inflates its row, and bind names the id of a missing TextView. */
@RunWith(RobolectricTestRunner::class)
class TextRowBindingsTest {
    /**
     * The Robolectric application supplies the resources for id lookups by name and the inflater
     * for every row.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(context)

    /** inflate(inflater, parent, attach), bind(view) and the row's TextView of each binding. */
    private val rows: List<Triple<(FrameLayout?, Boolean) -> View, (View) -> Any, String>> = listOf(
        Triple({ p, a -> TextRowBindingA2.inflate(inflater, p, a).root }, { v -> TextRowBindingA2.bind(v) }, "Cxx9228xxCx"),
        Triple({ p, a -> TextRowBindingB3.inflate(inflater, p, a).root }, { v -> TextRowBindingB3.bind(v) }, "GGxxx7xx784"),
        Triple({ p, a -> TextRowBindingC3.inflate(inflater, p, a).root }, { v -> TextRowBindingC3.bind(v) }, "HzH6753zzzz"),
        Triple({ p, a -> TextRowBindingD3.inflate(inflater, p, a).root }, { v -> TextRowBindingD3.bind(v) }, "GjjGjjj4837"),
        Triple({ p, a -> TextRowBindingE3.inflate(inflater, p, a).root }, { v -> TextRowBindingE3.bind(v) }, "Ezz57z9Ezz"),
        Triple({ p, a -> TextRowBindingF3.inflate(inflater, p, a).root }, { v -> TextRowBindingF3.bind(v) }, "Dbbb4649bDb"),
        Triple({ p, a -> TextRowBindingG3.inflate(inflater, p, a).root }, { v -> TextRowBindingG3.bind(v) }, "Dhhh2157hhD"),
        Triple({ p, a -> TextRowBindingH3.inflate(inflater, p, a).root }, { v -> TextRowBindingH3.bind(v) }, "Eq696qqq6Eq"),
        Triple({ p, a -> TextRowBindingI3.inflate(inflater, p, a).root }, { v -> TextRowBindingI3.bind(v) }, "Faa9a696Faa"),
        Triple({ p, a -> TextRowBindingJ3.inflate(inflater, p, a).root }, { v -> TextRowBindingJ3.bind(v) }, "F9wwwww890F"),
        Triple({ p, a -> TextRowBindingK2.inflate(inflater, p, a).root }, { v -> TextRowBindingK2.bind(v) }, "G1474Gvvvvv"),
    )

    @Test
    fun everyRowInflatesWithItsTextViewAndAttachesOnRequest() {
        for ((inflate, _, idName) in rows) {
            // A null parent with attach false gives a standalone root, which is expected to be a
            // LinearLayout.
            val root = inflate(null, false)
            assertTrue(root is LinearLayout)
            // The id is resolved by name at runtime. A wrong name gives 0, findViewById then
            // returns null, and the TextView check fails with idName as its message.
            val id = context.resources.getIdentifier(idName, "id", context.packageName)
            assertTrue(idName, root.findViewById<View>(id) is TextView)

            val parent = FrameLayout(context)
            val attached = inflate(parent, true)
            // With attach true, the returned root is expected to be already added to the parent.
            assertSame(parent, attached.parent)
        }
    }

    @Test
    fun bindOnAViewWithoutTheTextViewNamesTheMissingId() {
        for ((_, bind, idName) in rows) {
            try {
                // An empty LinearLayout lacks every row's TextView, so each bind must throw. fail
                // runs only if bind returns normally.
                bind(LinearLayout(context))
                fail("$idName: no exception")
            } catch (e: NullPointerException) {
                assertEquals("Missing required view with ID: ${context.packageName}:id/$idName", e.message)
            }
        }
    }
}
