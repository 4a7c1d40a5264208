package com.norvator.mint

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.google.firebase.appindexing.FirebaseAppIndex
import com.norvator.mint.stickers.StickerIndexingUtil
import com.norvator.mint.viewmodels.data.StickerDetails

class StickerIndexingService : JobIntentService() {

    /**
     * Any missing extra or an empty stickers array falls back to the two-argument setStickers
     * call, so every path through here reaches setStickers exactly once.
     */
    override fun onHandleWork(intent: Intent) {
        if (intent.extras != null) {
            intent.extras!!.getString("name")?.let { name ->
                intent.extras!!.getStringArray("stickers")?.let { stickers ->
                    if (stickers.isNotEmpty()) {
                        StickerIndexingUtil.setStickers(
                            applicationContext,
                            FirebaseAppIndex.getInstance(this),
                            name,
                            stickers
                        )
                    } else {
                        StickerIndexingUtil.setStickers(
                            applicationContext,
                            FirebaseAppIndex.getInstance(this)
                        )
                    }
                } ?: StickerIndexingUtil.setStickers(
                    applicationContext,
                    FirebaseAppIndex.getInstance(this)
                )
            } ?: StickerIndexingUtil.setStickers(
                applicationContext,
                FirebaseAppIndex.getInstance(this)
            )
        } else {
            StickerIndexingUtil.setStickers(
                applicationContext,
                FirebaseAppIndex.getInstance(this)
            )
        }
    }

    companion object {

        val STICKERS_JOB_ID = 42

        /**
         * Both enqueue methods use the same job ID, which JobIntentService requires for all work
         * sent to one service class.
         */
        fun enqueueAdditionalWork(context: Context, stickers: StickerDetails) {
            if ("Prod" == "Prod") {
                JobIntentService.enqueueWork(
                    context,
                    StickerIndexingService::class.java, STICKERS_JOB_ID,
                    Intent().apply {
                        // These extra keys must match the ones read in onHandleWork, or the work
                        // runs the fallback path.
                        putExtra("stickers", stickers.items)
                        putExtra("name", stickers.groupName)
                    }
                )
            }
        }

        fun enqueueWork(context: Context) {
            if ("Prod" == "Prod") {
                JobIntentService.enqueueWork(context, StickerIndexingService::class.java, STICKERS_JOB_ID, Intent())
            }
        }
    }
}
