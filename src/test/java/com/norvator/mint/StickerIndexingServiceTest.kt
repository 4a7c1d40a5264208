package com.norvator.mint

import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import com.google.firebase.appindexing.FirebaseAppIndex
import com.norvator.mint.viewmodels.data.StickerDetails
import org.json.JSONObject
import androidx.core.app.JobIntentService
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StickerIndexingServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val index get() = app.getSharedPreferences(FirebaseAppIndex.INDEX_FILE, 0).all

    @After
    fun forgetThisTestsScheduler() = forgetSchedulers()

    companion object {
        /**
         * JobIntentService keeps the job scheduler it first used in a static map: one per process on a device, but
         * each test here has a fresh application and scheduler.
         */
        @JvmStatic
        @BeforeClass
        fun forgetSchedulers() {
            (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        }
    }

    /** Runs the queued work as the job scheduler does. */
    private fun runWork(intent: Intent) {
        val service = Robolectric.buildService(StickerIndexingService::class.java).create().get()
        StickerIndexingService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The app's start queues the indexing work; it indexes the 11 built-in stickers and their pack. */
    @Test
    fun stickersAreIndexedAtStart() {
        val jobs = app.getSystemService(JobScheduler::class.java).allPendingJobs
        assertEquals(StickerIndexingService::class.java.name, jobs.single { it.id == StickerIndexingService.STICKERS_JOB_ID }.service.className)

        runWork(Intent())
        assertEquals(12, index.size)
        val pack = JSONObject(index["acmestickers://sticker/pack/0"] as String)
        assertEquals(11, pack.getJSONArray("hasSticker").length())
        val hearts = JSONObject(index["acmestickers://sticker/0"] as String)
        assertEquals("1FoxHearts", hearts.getString("name"))
        // a search for "hearts" finds it
        assertEquals("hearts", hearts.getJSONArray("keywords").getString(2))
    }

    @Test
    fun remoteStickersFollowTheBuiltInOnes() {
        StickerIndexingService.enqueueAdditionalWork(app, StickerDetails(true, "Hearts", arrayOf("https://img/a.png", "https://img/b.png"), 0))
        runWork(Intent().putExtra("name", "Hearts").putExtra("stickers", arrayOf("https://img/a.png", "https://img/b.png")))
        val last = JSONObject(index["acmestickers://sticker/12"] as String)
        assertEquals("2 Hearts", last.getString("name"))
        assertEquals("https://img/b.png", last.getString("image"))
        assertEquals(14, index.size)
    }
}
