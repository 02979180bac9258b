/*
 * Produces the MeterReadingItem rows shown for one fuel. When the user has pending readings, each
 * becomes a ReviewReading; otherwise each meter reads detail becomes a LatestSubmittedReading.
 * Previous reading values come from PreviousMeterReadMapper, which filters the details by fuel.
 * The details themselves are read by position from the unfiltered contract list, so index i of one
 * is paired with index i of the other. Labels come from ReadingIndexLabelFormatter and are blank
 * when there is only one reading.
 */
package com.fenbelix.edf.readings.mapper

import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.fuel.MeterReadCategory
import com.fenbelix.edf.fuel.MeterReadingItem
import com.fenbelix.edf.util.datevalidation.DateValidationResult
import com.fenbelix.edf.util.validateAndParseDateTime
import com.fenbelix.edf.view.dashboard.readings.input.PendingReads
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import com.fenbelix.edf.view.dashboard.readings.model.MeterReadsDetailUiModel
import org.joda.time.format.DateTimeFormat
import javax.inject.Inject

/**
 * Mapper for the [MeterReadingItem] model
 */
class MeterReadsDetailsMapper @Inject constructor(
    private val dialSizeToUiMapper: DialSizeMapper,
    private val previousMeterReadUiMapper: PreviousMeterReadMapper,
    private val readingsSizeToUiMapper: ReadingIndexLabelFormatter,
    private val previousMeterDateFormatter: PreviousMeterDateFormatter
) {

    /**
     * Builds a list of [MeterReadingItem.LatestSubmittedReading] from the list of [MeterReadsDetailUiModel].
     * This will use a previously entered reading if available
     */
    private fun buildReadings(
        meterReadsDetails: List<MeterReadsDetailUiModel>,
        previousReadings: List<String>
    ): List<MeterReadingItem.LatestSubmittedReading> =
        meterReadsDetails.mapIndexed { index, readings ->

            val readingIndexLabel = readingsSizeToUiMapper.formatIndexLabel(
                formCount = meterReadsDetails.size,
                readingIndex = index
            )

            val readsDetails = meterReadsDetails[index]
            // A missing value becomes an empty string here, whereas PreviousMeterReadMapper
            // substitutes "0" in previousReadings.
            val previousReadValue = readsDetails.previousMeterReadValue ?: ""

            // The date is checked against yyyy-MM-dd first because PreviousMeterDateFormatter
            // parses it again with parseDateTime, which throws on bad input; a blank, null or
            // invalid date gives an empty string.
            val submittedDate = readsDetails
                .previousMeterReadDate
                ?.takeIf {
                    it.isNotBlank() &&
                            DateTimeFormat.forPattern("yyyy-MM-dd").validateAndParseDateTime(
                                it
                            ) is DateValidationResult.ValidDate
                }
                ?.let { previousMeterDateFormatter.formatPreviousReadDate(it) } ?: ""

            // With no previous readings, every item gets an empty string; a non-empty list shorter
            // than the details would throw IndexOutOfBoundsException.
            val previousReading = when {
                previousReadings.isNotEmpty() -> previousReadings[index]
                else -> ""
            }

            // A missing category code falls back to ACTUAL.
            val category = readings
                .meterReadCategory
                ?.let(MeterReadCategory::fromCode)
                ?: MeterReadCategory.ACTUAL

            // Null device, register and material number become empty strings; dialSize is taken
            // from the detail unchanged.
            MeterReadingItem.LatestSubmittedReading(
                title = readingIndexLabel,
                meterReadingValue = previousReadValue,
                previousMeterReadingValue = previousReading,
                meterReadCategory = category,
                submittedDate = submittedDate,
                dialSize = readsDetails.materialDialSize,
                deviceId = readings.device ?: "",
                register = readings.register ?: "",
                materialNumber = readings.materialNumber ?: "",
                isAutoSubmit = readings.isAutoSubmit
            )
        }

    /**
     * Builds a list of [MeterReadingItem.ReviewReading] from a list of [String] that contains the readings
     * entered by the user and the list of [MeterReadsDetailUiModel].
     */
    private fun buildReadingInputs(
        inputs: List<String>,
        previousReadings: List<String>,
        meterReadsDetails: List<MeterReadsDetailUiModel>
    ): List<MeterReadingItem.ReviewReading> =
        inputs.mapIndexed { index, input ->

            val readsDetails = meterReadsDetails[index]
            // Counts inputs rather than details, so the labels follow the number of entered
            // readings.
            val readingIndexLabel = readingsSizeToUiMapper.formatIndexLabel(
                formCount = inputs.size,
                readingIndex = index
            )

            // previousReadings and meterReadsDetails must have at least as many entries as inputs;
            // an index past either end throws IndexOutOfBoundsException.
            val lastSubmittedReadInputValue = previousReadings[index]

            val category = readsDetails
                .meterReadCategory
                ?.let(MeterReadCategory::fromCode) ?: MeterReadCategory.ACTUAL

            // Dial size comes from the length of the typed value clamped to 4..6, so "12" gives 4
            // and "1234567" gives 6.
            val previousReadValue = dialSizeToUiMapper.calculateDialSize(input)

            // Unlike buildReadings, the date is passed through raw, without validation or
            // reformatting.
            val previousReadDateValue = readsDetails.previousMeterReadDate ?: ""

            MeterReadingItem.ReviewReading(
                title = readingIndexLabel,
                meterReadingValue = input,
                previousMeterReadingValue = lastSubmittedReadInputValue,
                meterReadCategory = category,
                submittedDate = previousReadDateValue,
                dialSize = previousReadValue,
                deviceId = readsDetails.device ?: "",
                register = readsDetails.register ?: "",
                materialNumber = readsDetails.materialNumber ?: "",
                isAutoSubmit = readsDetails.isAutoSubmit
            )
        }

    /**
     * Build a list of [MeterReadingItem] from supplied arguments.

     * @param contract the contract model
     * @param pendingReads the optional pending reads
     * @param fuelType the type of fuel to process
     */
    fun buildMeterReadsDetails(
        contract: Contract?,
        pendingReads: PendingReads?,
        fuelType: FuelType
    ): List<MeterReadingItem> =
        when {
            // A missing contract or missing pending reads yields no rows.
            contract == null || pendingReads == null -> {
                emptyList()
            }
            else -> {
                // Fetched once and shared by both branches.
                val previousReadings = previousMeterReadUiMapper.listPreviousReadings(contract, fuelType)

                when {
                    // Any entered reading switches the whole list to review items, one per entered
                    // value.
                    pendingReads.readings.isNotEmpty() ->
                        buildReadingInputs(
                            inputs = pendingReads.readings,
                            previousReadings = previousReadings,
                            meterReadsDetails = contract.meterReadsDetails
                        )
                    else ->
                        buildReadings(
                            meterReadsDetails = contract.meterReadsDetails,
                            previousReadings = previousReadings
                        )
                }
            }
        }
}
