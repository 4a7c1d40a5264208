package com.norvator.mint.viewmodels.manage_plan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvator.mint.model.PlanResult
import com.norvator.mint.viewmodels.TargetPlanComparator
import com.norvator.mint.viewmodels.data.SimsDataLayerManager

/**
 * The renewal-pricing popup of the Target plan screen: the Target plans' data sizes (S, M, L, U)
 * and, for the chosen size, its plans of every term. Data amounts are in MB, 0.0 is unlimited.
 */
class TargetPlanViewModel : ViewModel() {
    private var plans: List<PlanResult> = emptyList()

    val trialDataValues = MutableLiveData<Array<Double>>()
    val selectedTrialData = MutableLiveData<Double?>()
    val clearedTrialPlans = MutableLiveData<Array<PlanResult?>>()

    /** Drawable ids of the size buttons' backgrounds. */
    val planBackgroundS = MutableLiveData<Int>()
    val planBackgroundM = MutableLiveData<Int>()
    val planBackgroundL = MutableLiveData<Int>()
    val planBackgroundU = MutableLiveData<Int>()

    fun fetchPlans() {
        SimsDataLayerManager.getInstance().getTargetPlans(false) { result ->
            plans = result?.sortedWith(TargetPlanComparator()) ?: emptyList()
            trialDataValues.value = plans.map { dataAmountOf(it) }.distinct().toTypedArray()
            setSelectedData(selectedTrialData.value ?: trialDataValues.value?.firstOrNull())
        }
    }

    fun setSelectedData(data: Double?) {
        selectedTrialData.value = data
        clearedTrialPlans.value = plans.filter { data != null && dataAmountOf(it) == data }.toTypedArray()
    }

    private fun dataAmountOf(plan: PlanResult): Double =
        if (plan.data?.unlimitedLTE == true) 0.0 else plan.data?.capLTE ?: 0.0
}
