package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

// Written from CheckoutResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class CheckoutResult(
    var itemCost: Double?,
    var trialConversionPrice: Int?,
    var creditCard: CreditCardDict?,
    var wallet: WalletDict?,
    var promos: Array<PromoDict>?,
    var splitPayment: SplitPaymentDict?,
    var phone: CheckoutResult?,
    var internet: CheckoutResult?,
    var tablet: CheckoutResult?,
) : Parcelable {
    // Parcelled as its JSON, through the adapter that reads it from the server.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(adapter().toJson(this))

    override fun describeContents() = 0

    companion object {
        private fun adapter() = Moshi.Builder().build().adapter(CheckoutResult::class.java)

        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutResult> {
            override fun createFromParcel(parcel: Parcel): CheckoutResult = adapter().fromJson(parcel.readString()!!)!!
            override fun newArray(size: Int) = arrayOfNulls<CheckoutResult>(size)
        }
    }
}
