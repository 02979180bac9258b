package com.fenbelix.edf.h.onboarding

import android.os.Parcel
import android.os.Parcelable

/**
 * Model to store data for each page
 *    [pageType] defines type of page : Onboarding  highlighting features or Whats New page informing something new or updated has happened
 *    [buttonActionType] defines what type of action the action Button takes
 *    [buttonState] defines the state of the action Button
 *    [buttonTextRes] (can be null) defines what text the Action Button will be showing
 *    [buttonNavigationAction] defines where the button should navigate to
 */
data class OnboardingAndWhatsNewModel(
    val pageType: PageType = PageType.PAGE_TYPE_WHATS_NEW,
    val buttonActionType: ButtonActionType = ButtonActionType.ONBOARDING_AND_WHATS_NEW_BUTTON_ACTION_NONE,
    val buttonState: ActionButtonState =
        ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_GONE,
    val imageTitleRes: Int = 0,
    val imageRes: Int? = null,
    val textRes: Int,
    val buttonTextRes: Int? = null,
    val buttonNavigationAction: String = "",
    val headingTextRes: Int = 0,
    val lottieAnimation: Int? = null
) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnboardingAndWhatsNewModel> {
            override fun createFromParcel(parcel: Parcel): OnboardingAndWhatsNewModel {
                // Arguments must be read in exactly the order writeToParcel writes them. Each
                // nullable Int is a flag followed by a value only when the flag is non-zero, so
                // any mismatch shifts every later field.
                return OnboardingAndWhatsNewModel(
                    PageType.valueOf(parcel.readString()!!),
                    ButtonActionType.valueOf(parcel.readString()!!),
                    ActionButtonState.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()!!,
                    parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null
                )
            }

            override fun newArray(size: Int): Array<OnboardingAndWhatsNewModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Always 0, because the model holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write in specific order, as [CREATOR] will use same order to create the object
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Enums are stored by name rather than ordinal, so reordering constants is fine but
            // renaming them makes valueOf throw on read.
            writeString(pageType.name)
            writeString(buttonActionType.name)
            writeString(buttonState.name)
            writeInt(imageTitleRes)
            // Presence flag: 1 followed by the value, or a lone 0. For example, imageRes = null
            // writes a single 0, and the reader sees flag 0 and reads nothing more for that field.
            if (imageRes != null) {
                writeInt(1)
                writeInt(imageRes)
            } else writeInt(0)
            writeInt(textRes)
            if (buttonTextRes != null) {
                writeInt(1)
                writeInt(buttonTextRes)
            } else writeInt(0)
            // This is non-null with an empty default, which is why the reader can use
            // readString()!!.
            writeString(buttonNavigationAction)
            writeInt(headingTextRes)
            if (lottieAnimation != null) {
                writeInt(1)
                writeInt(lottieAnimation)
            } else writeInt(0)
        }
    }
}
