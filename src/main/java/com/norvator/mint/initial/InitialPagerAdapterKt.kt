package com.norvator.mint.initial

/**
 * The initial pager always shows exactly this many pages.
 */
const val INITIAL_PAGER_PAGE_COUNT = 4
