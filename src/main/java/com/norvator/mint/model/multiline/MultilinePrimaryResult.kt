/*
 * Holds a primary line's status as three nullable flags plus arrays of requests, invites and
 * active members, and can be passed through an Android Parcel. create builds an instance from a
 * JSONObject in two passes. The first pass uses Moshi's adapter for the whole class; the second
 * parses the three arrays from the JSON as lists and assigns them. hasPendingRequest is then
 * recomputed from those requests.
 */
package com.norvator.mint.model.multiline

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.json.JSONObject
import timber.log.Timber

@JsonClass(generateAdapter = true)
class MultilinePrimaryResult(
    val hasAvailableLine: Boolean?,
    var hasPendingRequest: Boolean?,
    val hasActionRequired: Boolean?,
) : Parcelable {
    /**
     * The three arrays are not constructor parameters; the Parcel constructor and create fill them
     * in after the object is built.
     */
    var requests: Array<SecondaryRequest>? = null

    var invites: Array<Invitation>? = null

    var activeMembers: Array<FamilyLine>? = null

    /**
     * Reads must follow the exact order of writeToParcel: the three flags, then requests, invites
     * and activeMembers. The safe cast keeps a written null as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
){
        // createTypedArray builds each element through the CREATOR of the element class named
        // here.
        requests = parcel.createTypedArray(SecondaryRequest)
        invites = parcel.createTypedArray(Invitation)
        activeMembers = parcel.createTypedArray(FamilyLine)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(hasAvailableLine)
        parcel.writeValue(hasPendingRequest)
        parcel.writeValue(hasActionRequired)
        // writeTypedArray accepts a null array, which the matching createTypedArray call reads
        // back as null.
        parcel.writeTypedArray(requests, flags)
        parcel.writeTypedArray(invites, flags)
        parcel.writeTypedArray(activeMembers, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultilinePrimaryResult> {
        override fun createFromParcel(parcel: Parcel) = MultilinePrimaryResult(parcel)

        override fun newArray(size: Int) = arrayOfNulls<MultilinePrimaryResult>(size)

        /**
         * Returns null only when the first whole-object parse throws. Once that parse succeeds,
         * failures in the array pass are caught, and the partly filled object is still returned.
         */
        fun create(json: JSONObject): MultilinePrimaryResult? {
            val moshi: Moshi

            var primary: MultilinePrimaryResult? = null
          try{
              // moshi is assigned only inside this try, and the catch returns, so the second try
              // always has a built Moshi.
              moshi = Moshi.Builder().build()
              val jsonAdapter = moshi.adapter(MultilinePrimaryResult::class.java)
              primary = jsonAdapter.fromJson(json.toString())

          }catch (ex: Exception) {
              ex.printStackTrace()
              return null
          }

           try {
               // getJSONArray throws when "activeMembers" is absent or not an array; that jumps to
               // the outer catch, so invites and requests then keep their first-pass values.
               val activeMembersAdapter: JsonAdapter<List<FamilyLine>>? = moshi.adapter(
                   Types.newParameterizedType(
                       MutableList::class.java, FamilyLine::class.java
                   )
               )
               val activeMembers: Array<FamilyLine>? = activeMembersAdapter?.fromJson(
                   json.getJSONArray("activeMembers").toString()
               )?.toTypedArray()
                   primary?.activeMembers = activeMembers


               val invitesAdapter: JsonAdapter<List<Invitation>>? = moshi.adapter(
                   Types.newParameterizedType(
                       MutableList::class.java, Invitation::class.java
                   )
               )
               val invites: Array<Invitation>? = invitesAdapter?.fromJson(
                   json.getJSONArray("invites").toString()
               )?.toTypedArray()
               primary?.invites = invites

               val requestsAdapter: JsonAdapter<List<SecondaryRequest>>? = moshi.adapter(
                   Types.newParameterizedType(
                       MutableList::class.java, SecondaryRequest::class.java
                   )
               )
               val requests: Array<SecondaryRequest>? = requestsAdapter?.fromJson(
                   json.getJSONArray("requests").toString()
               )?.toTypedArray()
               primary?.requests = requests

               // hasPendingRequest is derived from the requests whose status is PENDING
               try {
                   primary?.let {
                       // With requests whose statuses are PENDING and anything else, the filter
                       // keeps one and hasPendingRequest becomes true. If requests is null, !!
                       // throws, the inner catch logs it, and the first-pass flag is kept.
                       val pendingRequests = it.requests!!.filter {
                           it.status == "PENDING"
                       }
                    it.hasPendingRequest = pendingRequests.count() > 0
                   }
               } catch (e: Exception) {
                   Timber.e(e.localizedMessage)
               }
            } catch (e: Exception) {
               e.printStackTrace()
           }


            // May be null when the adapter read a JSON null, since every use above goes through a
            // safe call.
            return primary
        }
    }
}
