/*
 * Checks the Java helper classes under Robolectric. These are a per-thread value built from a
 * Supplier, null-tolerant string joining and StringBuilder appending, a synchronized map, and
 * setting MIME types on EditorInfo. Each test calls a helper directly and asserts on its result,
 * its side effects or the exception it throws. The tests share no state.
 */
package app

import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import app.concurrent.SuppliedThreadLocal
import app.fragment.FragmentText
import app.fragment.StringBuilderAppender
import app.fragment.StringConcat
import app.fragment.SyncMaps
import app.input.EditorMimeTypes
import app.text2.TextAppender
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.Supplier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Java helpers do what their comments say. */
@RunWith(RobolectricTestRunner::class)
class JavaHelpersTest {

    @Test
    fun suppliedThreadLocalGivesEachThreadItsOwnValueAndRunsAgainAfterRemove() {
        // Counts supplier runs. The first get on this thread, the get on the other thread and the
        // get after remove make three. The repeated get on this thread reuses the stored value.
        val calls = AtomicInteger()
        val local = SuppliedThreadLocal(Supplier { Any().also { calls.incrementAndGet() } })
        val mine = local.get()
        assertSame(mine, local.get())
        var other: Any? = null
        // join comes before the assert, so the other thread's value is written and visible when it
        // is compared.
        Thread { other = local.get() }.apply { start(); join() }
        assertNotSame(mine, other)
        local.remove()
        assertNotSame(mine, local.get())
        assertEquals(3, calls.get())

        // A supplier that returns null must still run only once per thread. A second run would
        // push this counter to 2.
        val nulls = AtomicInteger()
        val nullLocal = SuppliedThreadLocal<Any?>(Supplier { nulls.incrementAndGet(); null })
        assertNull(nullLocal.get())
        assertNull(nullLocal.get())
        assertEquals("a null result is stored, not retried", 1, nulls.get())
    }

    @Test(expected = NullPointerException::class)
    fun suppliedThreadLocalWithoutSupplierFailsAtFirstGet() {
        SuppliedThreadLocal<Any>(null).get()
    }

    @Test
    fun stringHelpersAppendNullsAsText() {
        assertEquals("anullb", FragmentText.concatWithFragment("a", null, "b"))
        val fragment = Fragment()
        // The fragment is appended through its toString, so the expected text embeds that same
        // string.
        assertEquals("<$fragment>", FragmentText.concatWithFragment("<", fragment, ">"))
        assertEquals("xynullz", StringConcat.concatFour("x", "y", null, "z"))

        val sb = StringBuilder("old")
        // The builder passed in is changed in place as well as returned, which the next assert
        // checks.
        assertEquals("old12null", StringBuilderAppender.appendThreeAndGet(sb, "1", "2", null))
        assertEquals("old12null", sb.toString())
        assertEquals("truex", TextAppender.appendBoolAndChar(StringBuilder(), true, 'x'))
    }

    @Test(expected = NullPointerException::class)
    fun concatWithFragmentRejectsNullPrefix() {
        FragmentText.concatWithFragment(null, null, "b")
    }

    @Test(expected = NullPointerException::class)
    fun appendThreeRejectsNullBuilder() {
        StringBuilderAppender.appendThreeAndGet(null, "a", "b", "c")
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun synchronizedMapAcceptsNullKeysAndValues() {
        val map = SyncMaps.createSynchronizedMap() as MutableMap<String?, String?>
        map[null] = null
        map["k"] = "v"
        assertEquals(2, map.size)
        // The class name pins the map to the JDK's Collections.synchronizedMap wrapper.
        assertEquals("java.util.Collections\$SynchronizedMap", map.javaClass.name)
    }

    @Test
    fun editorMimeTypesKeepsTheCallersArray() {
        val info = EditorInfo()
        val types = arrayOf("image/png")
        EditorMimeTypes.setContentMimeTypes(info, types)
        // A change to the caller's array after the call shows up in EditorInfo, so the array is
        // kept by reference, not copied.
        types[0] = "image/gif"
        assertEquals("image/gif", info.contentMimeTypes!![0])
        EditorMimeTypes.setContentMimeTypes(info, null)
        assertNull(info.contentMimeTypes)
    }
}
