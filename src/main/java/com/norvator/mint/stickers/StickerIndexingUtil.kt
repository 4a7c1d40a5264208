/*
 * Builds Firebase App Indexing entries for eleven bundled stickers, optionally followed by remote
 * stickers given as image URLs, and submits them together with their pack in one update.
 * setStickers is the entry point. It calls buildStickerIndexables and buildStickerPack, and each
 * of those calls buildStickerBuilders separately, so the sticker list is merged and the stickers
 * directory is checked twice per update. Remote stickers come after the bundled ones, so their
 * index-based URLs continue the bundled numbering.
 */
package com.norvator.mint.stickers

import android.content.Context

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.Indexable
import com.google.firebase.appindexing.builders.Indexables
import com.google.firebase.appindexing.builders.StickerBuilder

import java.io.File
import java.io.IOException

/**
 * Singleton that indexes the sticker pack and its stickers with Firebase App Indexing.
 */
object StickerIndexingUtil {

    // Sticker pack constants
    private val stickers: Array<Sticker> = arrayOf(
        Sticker(
            "1FoxHearts", "android.resource://acme.example/drawable/fox_hearts_1",
            arrayOf("acme", "fox", "hearts")
        ),
        Sticker(
            "2FoxExplode", "android.resource://acme.example/drawable/fox_explode_2",
            arrayOf("acme", "fox", "explode")
        ),
        Sticker(
            "3FoxCool", "android.resource://acme.example/drawable/fox_cool_3",
            arrayOf("acme", "fox", "cool")
        ),
        Sticker(
            "4FoxSad", "android.resource://acme.example/drawable/fox_sad_4",
            arrayOf("acme", "fox", "sad")
        ),
        Sticker(
            "5FoxAngel", "android.resource://acme.example/drawable/fox_angel_5",
            arrayOf("acme", "fox", "angel")
        ),
        Sticker(
            "6FoxSurprised", "android.resource://acme.example/drawable/fox_surprised_6",
            arrayOf("acme", "fox", "surprised")
        ),
        Sticker(
            "7FoxParty", "android.resource://acme.example/drawable/fox_party_7",
            arrayOf("acme", "fox", "party")
        ),
        Sticker(
            "8FoxRunning", "android.resource://acme.example/drawable/fox_running_8",
            arrayOf("acme", "fox", "running")
        ),
        Sticker(
            "9FoxFlex", "android.resource://acme.example/drawable/fox_flex_9",
            arrayOf("acme", "fox", "flex")
        ),
        Sticker(
            "10FoxThink", "android.resource://acme.example/drawable/fox_think_10",
            arrayOf("acme", "fox", "think")
        ),
        Sticker(
            "11FoxSeen", "android.resource://acme.example/drawable/fox_seen_11",
            arrayOf("acme", "fox", "seen")
        ))

    /**
     * Helper method to consume sticker pack object and index the entire pack.
     */
    private fun buildStickerPack(context: Context,
                                 remoteName: String? = null,
                                 remoteStickers: Array<String>? = null): Indexable {

        // These builders become the pack's stickers as returned, already carrying the pack
        // reference set inside buildStickerBuilders.
        val stickerBuilders = buildStickerBuilders(context, remoteName, remoteStickers)

        val stickerDir = File(context.filesDir, "stickers")
        // Check if the sticker directory exists
        if (!stickerDir.exists() && !stickerDir.mkdirs())
            // The directory is only created here, never read. If it is missing and cannot be made,
            // this exception reaches the catch in setStickers and nothing is indexed.
            throw IOException("Stickers directory does not exist")
        // The pack image is always the first bundled sticker's, even when remote stickers are
        // present, and the pack URL always ends in 0.
        val firstStickerImageUrl = stickers[0].imageUrl

        // The pack uses the first sticker's image
        return Indexables.stickerPackBuilder()
            .setName("Acme Content Pack")
            .setUrl(String.format("acmestickers://sticker/pack/%s", 0))
            .setImage(firstStickerImageUrl)
            .setHasSticker(*stickerBuilders.toTypedArray())
            // Include description for the sticker pack
            .setDescription("content description")
            .build()
    }

    /**
     * Helper method to build an indexable for every sticker, each referencing the overall
     * sticker pack.
     */
    private fun buildStickerIndexables(context: Context,
                                       remoteName: String? = null,
                                       remoteStickers: Array<String>? = null): List<Indexable> {
        val stickerIndexables = arrayListOf<Indexable>()
        // A separate call produces fresh builders, so changes made here do not affect the builders
        // used for the pack.
        val stickerBuilders = buildStickerBuilders(context, remoteName, remoteStickers)

        // Each builder gets the same pack name that buildStickerBuilders already set, then is
        // built into an Indexable.
        for (stickerBuilder in stickerBuilders) {
            // Include references to the overall sticker pack
            stickerBuilder.setIsPartOf(
                Indexables.stickerPackBuilder().setName("Acme Content Pack"))

            stickerIndexables.add(stickerBuilder.build())
        }

        return stickerIndexables
    }

    /**
     * Turns each sticker in the merged list into a builder whose URL ends with that sticker's
     * position in the list.
     */
    private fun buildStickerBuilders(context: Context,
                                     remoteName: String? = null,
                                     remoteStickers: Array<String>? = null): List<StickerBuilder> {
        val stickerBuilders = arrayListOf<StickerBuilder>()
        val stickerDir = File(context.filesDir, "stickers")
        // Check if the sticker directory exists
        if (!stickerDir.exists() && !stickerDir.mkdirs())
            throw IOException("Stickers directory does not exist")

        // This is a working copy, so appending remote stickers never changes the shared bundled
        // array.
        var localStickers = emptyList<Sticker>().toMutableList()
        localStickers.addAll(stickers)
        // Remote stickers are added only when both the name and the array are non-null and the
        // array is non-empty. Otherwise only the eleven bundled stickers are built.
        remoteName?.let { name ->
            remoteStickers?.let { stickers ->
                if (stickers.isNotEmpty())
                    localStickers = appendRemoteStickers(localStickers, name, stickers)
            }
        }
        // Example: with two remote stickers the list has 13 entries. Bundled stickers get URLs
        // ending 0 through 10, and the remote ones get 11 and 12.
        for (x in 0 until localStickers.size) {
            val name = localStickers[x].name
            val keywords = localStickers[x].keywords
            val sticker = Indexables.stickerBuilder()
                .setName(name)
                .setUrl(String.format("acmestickers://sticker/%s", x))
                .setImage(localStickers[x].imageUrl)
                // Include description for the sticker
                .setDescription("content description")
                // Include references to the overall sticker pack
                .setIsPartOf(Indexables.stickerPackBuilder().setName("Acme Content Pack"))
                // Include keywords for the sticker
                .setKeywords(*keywords)
            stickerBuilders.add(sticker)
        }
        return stickerBuilders
    }

    /**
     * Returns a new list made of the input followed by one Sticker per remote URL. Each name is a
     * 1-based counter, a space and remoteName, such as "1 party" and "2 party" for remoteName
     * "party". The keywords keep the bundled first two and end with remoteName.
     */
    private fun appendRemoteStickers(stickers: List<Sticker>,
                                     remoteName: String,
                                     remoteStickers: Array<String>): MutableList<Sticker> {
        val stickersList = emptyList<Sticker>().toMutableList()
        stickersList.addAll(stickers)
        // The counter restarts at 1 on every call and is independent of the numbers at the start
        // of the bundled names.
        var num = 1
        remoteStickers.forEach {
            stickersList.add(Sticker("$num $remoteName", it, arrayOf("acme", "fox", remoteName)))
            num += 1
        }
        return stickersList
    }
    /**
     * Method to allow developer to trigger App Indexing in an on-demand fashion.
     */
    fun setStickers(context: Context,
                    firebaseAppIndex: FirebaseAppIndex,
                    remoteStickerName: String? = null,
                    remoteStickers: Array<String>? = null) {

        // Any exception from building the entries, including the directory IOException, ends the
        // method here without calling update.
        try {

            val stickerIndexables =
                buildStickerIndexables(context, remoteStickerName, remoteStickers)
            val stickerPack =
                buildStickerPack(context, remoteStickerName, remoteStickers)
            // List to contain all stickers and sticker packs in one update
            val allIndexables = ArrayList(stickerIndexables)
            // The pack goes last, after every individual sticker, so all entries are sent in a
            // single update call.
            allIndexables.add(stickerPack)
            // update returns a Task whose result arrives asynchronously, after setStickers has
            // returned, through the listeners attached below.
            val task = firebaseAppIndex.update(*allIndexables.toTypedArray())
            val handleUpdateSuccess: (Void?) -> Unit = { OnSuccessListener<Void> { } }
            task.addOnSuccessListener(handleUpdateSuccess)
            task.addOnFailureListener { e -> }

        } catch (e: Exception) {
            // Indexing errors are ignored
        }

    }

}
