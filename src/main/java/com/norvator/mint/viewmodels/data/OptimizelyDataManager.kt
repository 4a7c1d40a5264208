package com.norvator.mint.viewmodels.data

import com.optimizely.ab.OptimizelyUserContext

/**
 * The Optimizely user of this app run: DatafilePoller creates [user] for [userId] once a datafile
 * has been loaded; until then it is null and decisions fall back to the code's defaults.
 */
class OptimizelyDataManager {
    var userId: String? = null
    var user: OptimizelyUserContext? = null

    companion object {
        @JvmStatic
        val instance = OptimizelyDataManager()

        /** Set by the activation flow; DatafilePoller fetches the user's segments only when true. */
        var checkActivationAR: Boolean? = null

        /** Records the auto-renewal status as a user attribute, so decisions can target it. */
        fun setAutoRenewal(status: String?) {
            instance.user?.setAttribute("auto_renewal", status)
        }
    }
}
