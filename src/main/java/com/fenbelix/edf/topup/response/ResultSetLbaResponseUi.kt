/*
 * Parcels a list of low balance alert entries as a count followed by each entry, written inline
 * with LbaResponseUi's own writeToParcel. It reads them back by calling that class's CREATOR count
 * times. No class names are written, so the reader assumes every item is an LbaResponseUi.
 */
package com.fenbelix.edf.topup.response

import android.os.Parcel
import android.os.Parcelable

data class ResultSetLbaResponseUi(
        val accounts: ArrayList<LbaResponseUi>
) : Parcelable {

    //Override parcelable methods
    constructor(source: Parcel) : this(
            source.readInt().let { size ->
                ArrayList<LbaResponseUi>(size).run {
                    (size downTo 1).forEach {
                        // The size downTo 1 range only sets how many entries are read; a size of 0
                        // skips the loop and leaves an empty list.
                        val item = LbaResponseUi.CREATOR.createFromParcel(source)
                        this.add(item)
                    }
                    this
                }
            }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(accounts.size)
        accounts.forEach { it.writeToParcel(this, 0) }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResultSetLbaResponseUi> {
            override fun createFromParcel(source: Parcel): ResultSetLbaResponseUi = ResultSetLbaResponseUi(source)
            override fun newArray(size: Int): Array<ResultSetLbaResponseUi?> = arrayOfNulls(size)
        }
    }

}
