/*
 * Holds one FAQ's question, answer and category text, and is Parcelable so it can be put in a
 * Bundle, as the section screen does when it navigates to the detail screen.
 */
package com.fenbelix.edf.view.dashboard.help.faq.model

import android.os.Parcel
import android.os.Parcelable

class FaqUiModel(val question: String, val answer: String, val category: String) : Parcelable {
    /**
     * Reads the three strings in the same order writeToParcel writes them; a null string throws on
     * the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeString(answer)
        parcel.writeString(category)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaqUiModel> {
        override fun createFromParcel(parcel: Parcel): FaqUiModel {
            return FaqUiModel(parcel)
        }

        override fun newArray(size: Int): Array<FaqUiModel?> {
            return arrayOfNulls(size)
        }
    }


}
