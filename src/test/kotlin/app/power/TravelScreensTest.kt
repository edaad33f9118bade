/*
 * Drives the travel-plan list, the packing list, the settings page, PowerDialog and the magnifier
 * flags through Robolectric, clicking real views and reading back rows, toasts and started
 * intents. The private helpers share one rule: anything posted to the main looper runs only when
 * the test idles it, so each check that follows a click or dialog button idles first. Intents are
 * read with nextStartedActivity, which removes each one from the queue, so checks made in sequence
 * see starts in the order they happened.
 */
package app.power

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.awaitMain
import app.magnifier.MagnifierNovicePrefs
import app.magnifier.MagnifierSession
import app.magnifier.MagnifierTutorialBase
import app.startServer
import app.ui.binding.DialogBaseBinding
import java.time.Duration
import neo.android.ctscroge.tjb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The 出行 and 我的 screens, PowerDialog and the magnifier flags. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class TravelScreensTest {

    /**
     * Runs every task due on the paused main looper, such as adapter updates and dialog
     * dismissals, which would otherwise never run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun hostFragment(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment and creates its view at once, so the caller can use
        // fragment.binding right away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    private fun FragmentActivity.rows(): List<TextView> {
        // Pending list updates are laid out first; RecyclerView only has children for bound rows,
        // and the 1000dp-tall screen in @Config leaves room for every row.
        idle()
        val list = requireViewById<RecyclerView>(R.id.recyclerView)
        // Rows of the packing list and of the plan list keep their title in different views, so
        // the id is chosen by the host activity.
        return (0 until list.childCount).map { list.getChildAt(it).requireViewById(if (this is PowerListActivity) R.id.titleText else R.id.tvPlanName) }
    }

    private fun clickDialogButton(which: Int) {
        // Uses the newest AlertDialog, which is the confirmation the preceding click opened; the
        // idle lets the change it makes reach the list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick()
        idle()
    }

    @Test
    fun menuEntriesOpenPlansAndPackingList() {
        val fragment = MenuFragment()
        val activity = hostFragment(fragment)
        fragment.binding.travelPlanEntry.performClick()
        assertEquals(TravelPlanActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        fragment.binding.powerListEntry.performClick()
        // Both checks work on the same activity because each nextStartedActivity call takes the
        // next intent off the queue.
        assertEquals(PowerListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun travelPlansListValidateSaveAndDelete() {
        val plans = Robolectric.buildActivity(TravelPlanActivity::class.java).setup()
        // A fresh install shows the single seeded plan.
        assertEquals(listOf("北京三日游 | 经典路线"), plans.get().rows().map { it.text.toString() })

        plans.get().requireViewById<TextView>(R.id.btnCreate).performClick()
        val formIntent = shadowOf(plans.get()).nextStartedActivity
        assertEquals(TravelPlanActivity2::class.java.name, formIntent.component!!.className)
        // The list activity is paused and stopped while the form runs, the same lifecycle it would
        // go through with the form in front of it.
        plans.pause().stop()
        val form = Robolectric.buildActivity(TravelPlanActivity2::class.java, formIntent).setup().get()
        val save = form.requireViewById<TextView>(R.id.btnSave)
        save.performClick()
        // The name is checked before the days, so an empty form reports only the missing name.
        assertEquals("计划名称不可为空", ShadowToast.getTextOfLatestToast())
        form.requireViewById<TextView>(R.id.etPlanName).text = "上海一日游"
        save.performClick()
        // A name alone is refused and the form stays open, as the next assertion shows.
        assertEquals("至少有一个计划不为空", ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)
        form.requireViewById<TextView>(R.id.etDay2).text = "外滩"
        save.performClick()
        // Filling one day is enough; a valid save finishes the form.
        assertTrue(form.isFinishing)

        // Returning to the list must show the new plan appended after the seeded one.
        plans.restart().resume()
        val rows = plans.get().rows()
        assertEquals(listOf("北京三日游 | 经典路线", "上海一日游"), rows.map { it.text.toString() })
        val day1 = (rows[1].parent as android.view.View).requireViewById<android.view.View>(R.id.layoutDay1)
        // The new plan only filled day 2, so its day 1 section must be hidden.
        assertEquals("an empty day is hidden", android.view.View.GONE, day1.visibility)

        (rows[0].parent as android.view.View).performClick()
        // Clicking a plan row opens a confirmation dialog; its positive button deletes that plan.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("上海一日游"), plans.get().rows().map { it.text.toString() })
        plans.recreate()
        // Recreating the activity must not add a second list fragment on top of the restored one.
        assertEquals("rotation keeps one list", 1, plans.get().supportFragmentManager.fragments.count { it is TravelPlanFragment })
    }

    @Test
    fun packingListAddCheckAndDelete() {
        val controller = Robolectric.buildActivity(PowerListActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(listOf("身份证", "银行卡", "换洗衣物", "充电器", "充电宝", "耳机", "雨伞"), activity.rows().map { it.text.toString() })

        activity.requireViewById<TextView>(R.id.addButton).performClick()
        idle()
        // The add dialog is shown under the tag "SelectTimeDialog".
        val dialog = activity.supportFragmentManager.findFragmentByTag("SelectTimeDialog") as AddPowerListDialog
        dialog.binding.btnConfirm.performClick()
        // Confirming with an empty title only shows a toast and adds nothing.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        dialog.binding.etTitle.setText("护照")
        dialog.binding.btnConfirm.performClick()
        // A new item is appended at the end of the list.
        assertEquals("护照", activity.rows().last().text.toString())

        val second = activity.rows()[1]
        (second.parent as android.view.View).performClick()
        // A click toggles the row to checked, shown as grey #C8C8C8 text, while the unchecked
        // first row keeps #333333.
        assertEquals(Color.parseColor("#C8C8C8"), activity.rows()[1].currentTextColor)
        assertEquals(Color.parseColor("#333333"), activity.rows()[0].currentTextColor)
        assertEquals("rotation keeps one list", 1, controller.recreate().get().supportFragmentManager.fragments.count { it is PowerListFragment })

        val again = Robolectric.buildActivity(PowerListActivity::class.java).setup().get()
        // A new activity instance still shows row 1 checked, so the checked state outlives the
        // activity.
        assertEquals("checked stays after a restart", Color.parseColor("#C8C8C8"), again.rows()[1].currentTextColor)
        (again.rows()[0].parent as android.view.View).performLongClick()
        clickDialogButton(AlertDialog.BUTTON_POSITIVE)
        // A long click, then confirm, removes the first row; the added "护照" is still there from
        // the earlier activity.
        assertEquals(listOf("银行卡", "换洗衣物", "充电器", "充电宝", "耳机", "雨伞", "护照"), again.rows().map { it.text.toString() })
    }

    @Test
    fun removingAMissingIndexChangesNothing() {
        val repository = PowerListRepository(org.robolectric.RuntimeEnvironment.getApplication())
        val before = repository.getPowerList()
        // Index 99 is past the end of the seven items and must leave the list unchanged.
        repository.removePowerItem(99)
        assertEquals(before, repository.getPowerList())
        val plans = TravelPlanViewModel(org.robolectric.RuntimeEnvironment.getApplication())
        plans.removePlan(5)
        // Index 5 is out of range for the single seeded plan, so that plan stays.
        assertEquals(1, plans.getPlans()!!.size)
    }

    @Test
    fun settingsShowVersionCheckUpdatesAndOpenTheList() {
        val server = startServer()
        val fragment = SettingsFragment()
        val activity = hostFragment(fragment)
        fragment.binding.versionItem.performClick()
        // The installed version name, 1.0.0, is shown in a toast.
        assertEquals("当前版本：1.0.0", ShadowToast.getTextOfLatestToast())
        fragment.binding.updateItem.performClick()
        // The check runs in a coroutine, so the test waits for the toast. With the server
        // answering, the server's version is not newer than 1.0.0.
        awaitMain { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
        server.stop(0)
        fragment.binding.updateItem.performClick()
        // With the server stopped, the request fails and the catch branch shows the failure toast.
        awaitMain { ShadowToast.getTextOfLatestToast() == "检查更新失败，请稍后再试" }
        fragment.binding.powerItem.performClick()
        assertEquals(PowerListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun powerDialogSitsAtTheTopAndClosesAfterThreeAndAHalfSeconds() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = PowerDialog(activity)
        dialog.show()
        val attributes = dialog.window!!.attributes
        assertEquals(Gravity.TOP or Gravity.CENTER_HORIZONTAL, attributes.gravity)
        // The dialog's window is offset from the top by a dimension resource.
        assertEquals(activity.resources.getDimension(2131100287).toInt(), attributes.y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400))
        assertTrue(dialog.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // It is still showing at 3400 ms and gone by 3600 ms, so it dismisses itself between the
        // two, at the 3.5 seconds in the test name.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun magnifierFlagsKeepTheNoviceStateInSettings() {
        // A fresh install counts as a novice.
        assertTrue(MagnifierNovicePrefs.isNovice())
        MagnifierNovicePrefs.markNotNovice()
        assertFalse(MagnifierNovicePrefs.isNovice())
        // The preference is read with true as its default, so false means markNotNovice wrote it
        // to "app_settings".
        assertFalse(
            org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", 0)
                .getBoolean(MagnifierNovicePrefs.KEY_MAGNIFIER_NOVICE, true)
        )
        // The tutorial base is abstract, so an anonymous subclass with an empty setupViews is made
        // only to call markTutorialShown.
        object : MagnifierTutorialBase<DialogBaseBinding>() {
            override fun setupViews() {}
        }.markTutorialShown()
        assertTrue(MagnifierSession.tutorialShown)
    }
}
