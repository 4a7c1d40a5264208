/*
 * Downloads the Optimizely datafile for the app's SDK key on each timer run. It rebuilds the
 * client when the text or the shared user id has changed since the last build. run fetches and
 * compares, and initializeClient builds the client and stores a user context in
 * OptimizelyDataManager. fetchSegments runs only when the activation flag is true; it refreshes
 * segments and records one flag decision as a user property.
 */
package com.norvator.mint.viewmodels.data

import com.optimizely.ab.odp.ODPSegmentOption
import com.norvator.mint.MainApplication
import com.norvator.mint.R
import com.norvator.mint.tracking.TrackingManager
import com.norvator.mint.tracking.UserPropertyTrackingManager
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.TimerTask
import timber.log.Timber

/**
 * Polls the Optimizely CDN for new datafiles, and creates an Optimizely client if they change.
 */
class DatafilePoller : TimerTask() {
    /**
     * Holds the text of the last datafile passed to initializeClient, which each new download is
     * compared against.
     */
    private var lastDatafile = ""
    /**
     * Holds the user id that the current context was created with; it is set only after a valid
     * client gets a context.
     */
    private var userId: String? = null


    companion object {
        const val DATAFILE_URL = "https://cdn.optimizely.com/datafiles/%s.json"
        var LOG_TAG = "OPTIMIZELY_QUICK_START"
    }

    fun fetchSegments(){
        val userSegments =  mutableListOf<ODPSegmentOption>()
        val userContext = OptimizelyDataManager.instance.user
        // Segments are fetched with an empty option list, and the callback reads the user context
        // again from OptimizelyDataManager rather than using the captured one.
        userContext?.fetchQualifiedSegments({ isSaved ->
            println(isSaved)
            val currentUserContext = OptimizelyDataManager.instance.user
            val decision = currentUserContext?.decide("mm-am-01__app__optimizely_feature_a_a_test")
            if (decision?.variationKey == null) {
                Timber.tag(LOG_TAG).e("decision error: ${decision?.reasons}".trimIndent())
            }
            // get boolean variable named "enabled_variable"
            val enabled = decision?.variables?.getValue("enabled_variable", Boolean::class.java)
            Timber.w("^^experiment: mm-am-01__app__optimizely_feature_a_a_test; variableKey: enabled_variable; variationKKey: ${decision?.variationKey}; value: $enabled")
            // Records "<flag key> - <variation key>": a variation "on" gives "...a_a_test - on",
            // and a failed decision records "... - null".
            UserPropertyTrackingManager.setOptimizelyExperiment("mm-am-01__app__optimizely_feature_a_a_test" + " - " + decision?.variationKey)
        }, userSegments)
    }

    fun initializeClient(datafile: String) {
        // This throws if the manager has not been set on MainApplication before the first run.
        val manager = MainApplication.optimizelyManager!!
        val client = manager.initialize(
            MainApplication.applicationContext(),
            datafile
        )

        if (client.isValid) {
            // The tracking device id is used only when no user id has been set yet, so an id set
            // elsewhere wins.
            if (OptimizelyDataManager.instance.userId == null) OptimizelyDataManager.instance.userId = TrackingManager.amplitude?.getDeviceId()
            try {
                OptimizelyDataManager.instance.userId?.let { userId ->
                    OptimizelyDataManager.instance.user = client.createUserContext(userId)
                    this.userId = userId
                    if(OptimizelyDataManager.checkActivationAR == true){
                        fetchSegments()
                    }
                }
            } catch (e: Exception) {
                Timber.tag(LOG_TAG).e("Optimizely error. " + e.localizedMessage)
                e.printStackTrace()
            }
        } else {
            Timber.tag(LOG_TAG)
                .w("Optimizely client invalid. Verify in Settings>Environments that you used the primary environment's SDK key")
        }
    }

    /**
     * Poll the datafile, and re-initialize the Optimizely client if it changed.
     */
    override fun run() {
        val datafileUrl = String.format(DATAFILE_URL, MainApplication.applicationContext().getString(R.string.OptimizelyKey))
        var datafile = ""

        try {
            val url = URL(datafileUrl)
            val inputStream: InputStream = url.openStream()

            BufferedInputStream(inputStream).use { bufferedInputStream ->
                val buffer = ByteArray(1024)
                val bytes = ByteArrayOutputStream()
                var numBytesRead = 0
                while (bufferedInputStream.read(buffer).also { numBytesRead = it } != -1) {
                    bytes.write(buffer, 0, numBytesRead)
                }
                // The whole body is read in 1 KB chunks, then decoded with the platform default
                // charset.
                datafile = String(bytes.toByteArray())
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Returning here leaves lastDatafile unchanged, so the next timer run tries again.
            return
        }

        // Until a valid client sets this.userId, a non-null shared id differs from it, so every
        // poll reinitializes even when the file is unchanged.
        if (lastDatafile != datafile || OptimizelyDataManager.instance.userId != userId) {
            lastDatafile = datafile
            initializeClient(datafile)
        }
    }


}
