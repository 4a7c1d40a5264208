package com.norvator.mint

import org.junit.Assert.assertEquals
import org.junit.Test

/** The ids that the first commit's R records (src/main/java/com/norvator/mint/R.java) hold in the generated R. */
class RecordedResourceIdsTest {

    @Test
    fun generatedRKeepsTheRecordedIds() {
        assertEquals(0x7f06008b, R.color.White)
        assertEquals(0x7f080377, R.drawable.initial_screen_pager_item1)
        assertEquals(2132083247, R.string.initial_screen_sign_in_text)
        assertEquals(0x7f160011, R.style.AppTheme_Launcher)
    }
}
