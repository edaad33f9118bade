/*
 * Screen for entering a new travel plan: a name plus up to three day descriptions. Save checks the
 * text fields, passes the values to the activity-scoped view model's addPlan and closes the
 * screen. Back closes it without saving.
 */
package app.power

import ApiFlow.BaseActivity
import app.util.ToastUtil
import statusbar.StatusBarUtils
import android.text.TextUtils
import androidx.activity.viewModels
import app.ui.binding.ActivityTravelPlan2Binding

class TravelPlanActivity2 : BaseActivity() {

    @get:JvmName("bindingDelegate")
    private val binding: ActivityTravelPlan2Binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityTravelPlan2Binding.inflate(layoutInflater) }
    override fun getBinding() = binding

    override fun getPageName() = "TravelPlanActivity"

    @get:JvmName("viewModelDelegate")
    private val viewModel: TravelPlanViewModel by viewModels()
    override fun getViewModel() = viewModel

    override fun setupViews() {
        StatusBarUtils.setTranslucent(this, true)
        binding.btnBack.setOnClickListener { finish() }
        // Input is not trimmed, so a name made only of spaces passes. On either failed check a
        // toast is shown and the screen stays open with its input intact.
        binding.btnSave.setOnClickListener {
            val planName = binding.etPlanName.text.toString()
            val day1 = binding.etDay1.text.toString()
            val day2 = binding.etDay2.text.toString()
            val day3 = binding.etDay3.text.toString()
            if (TextUtils.isEmpty(planName)) {
                ToastUtil.show("计划名称不可为空")
                return@setOnClickListener
            }
            // At least one of the three days must be filled in
            if (TextUtils.isEmpty(day1) && TextUtils.isEmpty(day2) && TextUtils.isEmpty(day3)) {
                ToastUtil.show("至少有一个计划不为空")
                return@setOnClickListener
            }
            viewModel.addPlan(planName,day1,day2,day3)
            finish()
        }
    }
}
