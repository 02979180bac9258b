/*
 * Carries one account's auto top-up settings (nine strings, a fuel type, an optional card and a
 * status) between Android components through a Parcel. writeToParcel writes the nine strings, the
 * fuel type name, a 1/0 card flag with the card after it only when present, then the status name.
 * The Parcel constructor reads the values back in exactly that order, so both sides must change
 * together. Enums travel by name and come back through valueOf, so a renamed constant cannot be
 * read from a parcel written earlier.
 */
package com.fenbelix.edf.topup.response

import android.os.Parcel
import android.os.Parcelable
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.topup.status2.AutoTopUpStatus
import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel

data class AutoTopUpResponseUi(
        val account: String,

        val lowBalanceThreshold: String,

        val hasLowBalanceAlert: String,

        val hasAutoTopUpSet: String,

        val autoTopUpAmount: String,

        val minTopUpAmount: String,

        val maxTopUpAmount: String,

        val validFromDate: String,

        val validToDate: String,

        val fuelType: FuelType,

        var cardData: CardUiModel? = null, //null if no card associated to the top up

        val state: AutoTopUpStatus
) : Parcelable {

    //Override parcelable methods
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            FuelType.valueOf(source.readString()!!),
            if (source.readInt() == 0) null else source.readParcelable<CardUiModel>(CardUiModel::class.java.classLoader),
            AutoTopUpStatus.valueOf(source.readString()!!)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(account)
        writeString(lowBalanceThreshold)
        writeString(hasLowBalanceAlert)
        writeString(hasAutoTopUpSet)
        writeString(autoTopUpAmount)
        writeString(minTopUpAmount)
        writeString(maxTopUpAmount)
        writeString(validFromDate)
        writeString(validToDate)
        writeString(fuelType.name)
        // Copying the var into a local lets the null check smart-cast, because cardData could
        // change between the check and the write.
        val card = cardData
        if (card != null) {
            // The flag tells the reader whether a card follows: on 0 the constructor yields null
            // and reads no parcelable.
            writeInt(1)
            writeParcelable(card, 0)
        } else {
            writeInt(0)
        }
        writeString(state.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoTopUpResponseUi> = object : Parcelable.Creator<AutoTopUpResponseUi> {
            override fun createFromParcel(source: Parcel): AutoTopUpResponseUi = AutoTopUpResponseUi(source)
            override fun newArray(size: Int): Array<AutoTopUpResponseUi?> = arrayOfNulls(size)
        }
    }
}
