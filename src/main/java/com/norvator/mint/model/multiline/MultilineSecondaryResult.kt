/*
 * Holds a secondary member's family status, parsed from JSON with Moshi and passed between Android
 * components as a Parcelable. After parsing, create derives pendingRequests, pendingInvitations
 * and hasPendingInvite by filtering requests on status "PENDING" and a type. writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package com.norvator.mint.model.multiline

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

import org.json.JSONObject

import timber.log.Timber

@JsonClass(generateAdapter = true)
class MultilineSecondaryResult(
	var hasPendingInvite: Boolean?,
	val hasPendingPromote: Boolean?,
	val primaryName: String?,
	val primaryPhoneNumber: String?,
	val familyJoinDate: Long?
) : Parcelable {

	var requests: Array<SecondaryRequest>? = null
	var pendingRequests: Array<SecondaryRequest>? = null
	var pendingInvitations: Array<SecondaryRequest>? = null

	/**
	 * Keep this order in step with the Parcel constructor; writeValue also records nulls for the
	 * nullable Boolean and Long fields.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeValue(hasPendingInvite)
		parcel.writeValue(hasPendingPromote)
		parcel.writeString(primaryName)
		parcel.writeString(primaryPhoneNumber)
		parcel.writeValue(familyJoinDate)
		parcel.writeTypedArray(requests, flags)
		parcel.writeTypedArray(pendingRequests, flags)
		parcel.writeTypedArray(pendingInvitations, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MultilineSecondaryResult> {

		/**
		 * Returns null if Moshi parsing throws. Each later step has its own try, so a null
		 * requests only leaves that derived field unchanged and the rest still run.
		 */
		fun create(json: JSONObject): MultilineSecondaryResult? {
			var result: MultilineSecondaryResult? = null
			try {
				val moshi = Moshi.Builder().build()
				val jsonAdapter = moshi.adapter(MultilineSecondaryResult::class.java)
				result = jsonAdapter.fromJson(json.toString())
			} catch (ex: Exception) {
				ex.printStackTrace()
				return result
			}
			try {
				// If requests is null, the !! throws and pendingRequests stays null.
				result!!.pendingRequests = result.requests!!
					.filter { it.status == "PENDING" && it.type == "AddOn" }.toTypedArray()
			} catch (ex: Exception) {
				try {
					Timber.e(ex.localizedMessage)
				} catch (ex: Exception) {
					ex.printStackTrace()
					return result
				}
			}
			try {
				try {
					result!!.pendingInvitations = result.requests!!.filter {
						it.status == "PENDING" && it.type == "PrimaryInvite"
					}.toTypedArray()
				} catch (ex: Exception) {
					Timber.e(ex.localizedMessage)
				}
				try {
					// For example, one PENDING FamilyInvite makes this true. If requests is null,
					// the value from the JSON is kept.
					result!!.hasPendingInvite = result.requests!!.filter {
						it.status == "PENDING" && it.type == "FamilyInvite"
					}.size > 0
				} catch (ex: Exception) {
					Timber.e(ex.localizedMessage)
				}
			} catch (ex: Exception) {
				ex.printStackTrace()
			}
			return result
		}

		override fun createFromParcel(parcel: Parcel): MultilineSecondaryResult {
			return MultilineSecondaryResult(parcel)
		}

		override fun newArray(size: Int): Array<MultilineSecondaryResult?> {
			return arrayOfNulls(size)
		}

	}

	/**
	 * Reads fields in the order writeToParcel writes them; a null written by writeValue comes back
	 * as null.
	 */
	constructor(parcel: Parcel) : this(

		parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
		parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
		parcel.readString(),
		parcel.readString(),
		parcel.readValue(Long::class.java.classLoader) as? Long
	) {
		// Returns null when a null array was written.
		requests = parcel.createTypedArray(SecondaryRequest.CREATOR)
		pendingRequests = parcel.createTypedArray(SecondaryRequest.CREATOR)
		pendingInvitations = parcel.createTypedArray(SecondaryRequest.CREATOR)
	}


}
