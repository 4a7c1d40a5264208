/*
 * Orders plans by ascending cost.per, cheapest first. A null plan or null cost throws an
 * exception.
 */
package com.norvator.mint.viewmodels

import com.norvator.mint.model.PlanResult

import java.util.Comparator

class TargetPlanComparator : Comparator<PlanResult> {
    override fun compare(p1: PlanResult?, p2: PlanResult?): Int {
        if (p1!!.cost!!.per > p2!!.cost!!.per) return 1
        return if (p1.cost!!.per == p2.cost!!.per) 0 else -1
    }

}
