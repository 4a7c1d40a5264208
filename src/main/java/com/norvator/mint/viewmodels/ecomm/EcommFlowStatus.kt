package com.norvator.mint.viewmodels.ecomm

/** How far a stored online purchase got (EcommViewModel.loadStoredValues), in the order of the flow. */
enum class EcommFlowStatus {
    NOT_STARTED,
    PLAN_SELECTED,
    FLOW_SELECTED,
    COVERAGE_COMPLETED,
    ORDERED,
}
