/*
 * Starts MainActivity under Robolectric to check the privacy consent flow, the tab bar built after
 * consent, and how TabMapper turns function names into tabs. Consent is kept in PrivacyStore, so a
 * second start within the same test sees the answer given by the first. Each test gets its own
 * server from startServer, which stopServer shuts down after that test.
 */
package neo.android.ctscroge.tjb.main

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.agreement.PrivacyStore
import app.idleMain
import app.startServer
import app.power.AgreementDialog
import app.power.ArrestDialog
import app.power.MenuFragment
import app.power.SettingsFragment
import app.power.TabMapper
import app.power.TabPagerAdapter
import com.app.mobile.ui.map.MapEntryFragment
import neo.android.ctscroge.tjb.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Start and agreement, the tabs and the tab mapping. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * JUnit makes a new instance for each test method, so this starts one server per test.
     */
    private val server = startServer()

    @After
    fun stopServer() = server.stop(0)

    /**
     * Idling after setup lets the work posted at start, such as showing the agreement dialog, run
     * before the test looks.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idleMain() }

    private fun MainActivity.tabs(): List<TextView> = (0 until getBinding().tabBar.childCount).map { getBinding().tabBar.getChildAt(it) as TextView }

    @Test
    fun firstStartAsksForConsentAndALaterStartDoesNot() {
        val activity = start()
        // Until the user agrees, the tab bar has no tabs.
        assertTrue(activity.tabs().isEmpty())
        val dialog = activity.supportFragmentManager.findFragmentByTag("AgreementDialog") as AgreementDialog
        val text = dialog.binding.tvContent.text as Spanned
        // Each clickable span in the agreement text opens one link; the URL of the intent each
        // click starts is collected.
        val opened = text.getSpans(0, text.length, ClickableSpan::class.java).map {
            it.onClick(dialog.binding.tvContent)
            shadowOf(activity).nextStartedActivity.dataString
        }
        // Comparing sets checks both links without depending on their order in the text.
        assertEquals(setOf(activity.getString(R.string.privacy_policy_url), activity.getString(R.string.user_agreement_url)), opened.toSet())

        dialog.binding.btnAgreementDialogAgree.performClick()
        idleMain()
        assertTrue(PrivacyStore.isAgreed())
        // Agreeing stores consent and builds the three tabs.
        assertEquals(3, activity.tabs().size)

        val later = start()
        // The second start reads the stored consent and shows no dialog.
        assertNull(later.supportFragmentManager.findFragmentByTag("AgreementDialog"))
        assertEquals(3, later.tabs().size)
    }

    @Test
    fun disagreeLeadsToTheArrestDialogWhoseAgreeIsTheSameAgree() {
        val leaving = start()
        (leaving.supportFragmentManager.findFragmentByTag("AgreementDialog") as AgreementDialog).binding.btnDisagree.performClick()
        idleMain()
        val arrest = leaving.supportFragmentManager.findFragmentByTag("ArrestDialog") as ArrestDialog
        arrest.binding.btnDisagree.performClick()
        // Refusing a second time finishes the activity without storing consent.
        assertTrue(leaving.isFinishing)
        assertFalse(PrivacyStore.isAgreed())

        val staying = start()
        (staying.supportFragmentManager.findFragmentByTag("AgreementDialog") as AgreementDialog).binding.btnDisagree.performClick()
        idleMain()
        (staying.supportFragmentManager.findFragmentByTag("ArrestDialog") as ArrestDialog).binding.btnAgreementArrestDialogAgree.performClick()
        idleMain()
        // The arrest dialog's agree button stores consent the same way as the first dialog's.
        assertTrue(PrivacyStore.isAgreed())
        assertEquals(3, staying.tabs().size)
        assertFalse(staying.isFinishing)
    }

    @Test
    fun tabBarSwitchesPagesAndIcons() {
        // Consent is stored up front, so start() goes straight to the tabs.
        PrivacyStore.setAgreed(true)
        val activity = start()
        val tabs = activity.tabs()
        assertEquals(listOf("导航", "出行", "我的"), tabs.map { it.text.toString() })
        // Index 1 of compoundDrawables is the top drawable, where the tab icon sits.
        fun icon(tab: TextView) = shadowOf(tab.compoundDrawables[1]).createdFromResId
        assertEquals(R.drawable.ic_tab_navigation_selected, icon(tabs[0]))
        assertEquals(R.drawable.ic_tab_cxlx_normal, icon(tabs[1]))

        tabs[1].performClick()
        idleMain()
        assertEquals(1, activity.getBinding().viewPager.currentItem)
        assertEquals(R.drawable.ic_tab_navigation_normal, icon(tabs[0]))
        assertEquals(R.drawable.ic_tab_cxlx_selected, icon(tabs[1]))
        // ViewPager2's fragment adapter tags the page with item id 1 as "f1".
        assertTrue(activity.supportFragmentManager.findFragmentByTag("f1") is MenuFragment)
        val adapter = activity.getBinding().viewPager.adapter as TabPagerAdapter
        // The adapter builds a new fragment on every call rather than reusing one.
        assertTrue("each page gets a new fragment", adapter.createFragment(1) !== adapter.createFragment(1))
    }

    @Test
    fun tabMapperKeepsTheOrderAndGivesAnUnknownIdTheSettingsPage() {
        val items = TabMapper.toTabItems(listOf("mine", "navigation", "cxlx", "unknown"))
        // Tabs come out in the input order, and unknown names are kept.
        assertEquals(listOf("mine", "navigation", "cxlx", "unknown"), items.map { it.functionName })
        assertTrue(items[0].tabFragment is SettingsFragment)
        assertTrue(items[1].tabFragment is MapEntryFragment)
        assertTrue(items[2].tabFragment is MenuFragment)
        // An unknown name falls back to the settings page.
        assertTrue(items[3].tabFragment is SettingsFragment)
        // The fallback is a separate instance, not the "mine" tab's fragment.
        assertTrue(items[0].tabFragment !== items[3].tabFragment)
        // An unknown name gets 0 for its title and both icons.
        assertEquals(listOf(0, 0, 0), items[3].let { listOf(it.titleRes, it.iconNormal, it.iconSelected) })
        assertEquals(R.string.tab_mine, items[0].titleRes)
    }
}
