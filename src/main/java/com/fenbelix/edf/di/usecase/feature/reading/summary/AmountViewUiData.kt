/*
 * Holds three Int values for an amount view (title, button text and save visibility), with value
 * equality written by hand in the manner of a data class. The fields are private vars with no
 * setters, so they never change after construction, which keeps hashCode stable for set or map
 * use.
 */
package com.fenbelix.edf.di.usecase.feature.reading.summary

class AmountViewUiData(
    private var title: Int,
    private var buttonText: Int,
    private var saveVisibility: Int
) {

    fun getButtonText(): Int = buttonText

    fun getSaveVisibility(): Int = saveVisibility

    fun getTitle(): Int = title

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is AmountViewUiData) {
            return title == other.title && buttonText == other.buttonText && saveVisibility == other.saveVisibility
        }

        return false
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier scheme: title 1, button 2 and visibility 3 give (1*31+2)*31+3 =
        // 1026.
        var result = title
        result = 31 * result + buttonText
        result = 31 * result + saveVisibility
        return result
    }

    override fun toString(): String = "AmountViewUiData(title=$title, buttonText=$buttonText, saveVisibility=$saveVisibility)"
}
