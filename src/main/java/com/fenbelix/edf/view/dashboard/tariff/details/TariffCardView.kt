/*
 * Builds one tariff contract card. It inflates the card layout and sets the fuel label and icon
 * and the tariff name. It also fills an optional account row, an end-date row and meter ID rows,
 * and reports taps on the details button through a callback. A caller sets the callback with
 * setCallBack, then calls bind, and may call setMeterIds on its own. The account, date and meter
 * rows are TariffDetailsRowView children that are cleared and rebuilt on each call. bind also
 * stamps the main views' content descriptions with the card's index.
 */
package com.fenbelix.edf.view.dashboard.tariff.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.edf.mobile.R
import com.fenbelix.edf.util.datevalidation.DateValidationResult
import com.fenbelix.edf.domain.premise.model.tariff.ContractsTariffUIModel
import com.fenbelix.edf.util2.toVisibility
import com.fenbelix.edf.view.widget.EdfButtonView
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class TariffCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Receives the contract identifier and the multi-MPAN flag when the details button is tapped.
     * bind sets up the click listener that makes this call.
     */
    interface TariffCardCallback {
        fun onContractClick(contract: String, isMultiMpan: Boolean)
    }

    /**
     * Must be assigned through setCallBack before the details button is tapped, because reading an
     * unassigned lateinit property throws.
     */
    private lateinit var callback: TariffCardCallback

    private val fuelTypeView: TextView
    private val tariffNameView: TextView
    private val datesContainer: LinearLayout
    private val accountIdContainer: LinearLayout
    private val datesSeparator: View
    private val contractsTitleView: TextView
    private val meterIdSeparator: View
    private val meterIdsContainer: LinearLayout
    private val detailsButton: EdfButtonView

    /**
     * The layout must be inflated into this frame before the lookups below, since they read its
     * child views by id.
     */
    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.your_tariff_details, this, true)

        fuelTypeView = findViewById(R.id.tariff_details_fuel_type)
        tariffNameView = findViewById(R.id.tariff_details_tariff_name)
        datesContainer = findViewById(R.id.tariff_details_dates_container)
        accountIdContainer = findViewById(R.id.tariff_details_account_id_container)
        datesSeparator = findViewById(R.id.tariff_details_view_dates_separator)
        contractsTitleView = findViewById(R.id.tariff_details_contracts_title)
        meterIdSeparator = findViewById(R.id.tariff_details_view_meter_id_separator)
        meterIdsContainer = findViewById(R.id.tariff_details_meter_ids_container)
        detailsButton = findViewById(R.id.tariff_details_button)
    }

    /**
     * Gives each main view a description that starts with the contract prefix and the card index.
     * The account container is not included.
     */
    private fun describeViews(index: Int) {
        appendContentDescription(datesContainer, index)
        appendContentDescription(tariffNameView, index)
        appendContentDescription(contractsTitleView, index)
        appendContentDescription(fuelTypeView, index)
        appendContentDescription(meterIdsContainer, index)
        appendContentDescription(datesSeparator, index)
        appendContentDescription(meterIdSeparator, index)
    }

    /**
     * Writes the prefix, then the index, then any existing description. With prefix P, index 2 and
     * old text T the result is "P2T". A null description adds nothing.
     */
    private fun appendContentDescription(view: View, index: Int) {
        view.contentDescription = buildString {
            append(view.resources.getString(R.string.your_tariff_content_description_contract))
            append(index)
            append(view.contentDescription?.toString().orEmpty())
        }
    }

    /**
     * Only a ValidDate result is formatted; every other result shows the not-applicable string.
     */
    private fun getContractEndDateText(result: DateValidationResult) = when (result) {
        is DateValidationResult.ValidDate -> formatDate(result.dateTime)
        else -> resources.getString(R.string.your_tariff_details_date_not_applicable)
    }

    /**
     * Day and month are padded to two digits and the year is written in full, all separated by
     * slashes.
     */
    private fun formatDate(time: DateTime): String =
        DateTimeFormat.forPattern("dd/MM/yyyy").print(time)

    /**
     * Clears the container first so each call leaves a single account row, then shows both the
     * container and the dates separator.
     */
    private fun setContractAccountId(accountId: String) {
        accountIdContainer.run {
            removeAllViews()
            val accountIdRow = TariffDetailsRowView(context)
            accountIdRow.bind(
                resources.getString(R.string.your_tariff_details_account),
                accountId,
                0
            )
            addView(accountIdRow)
            datesSeparator.visibility = View.VISIBLE
            visibility = View.VISIBLE
            invalidate()
        }
    }

    /**
     * Follows the same pattern as the account row: one end-date row replaces any earlier one, and
     * the dates separator is shown.
     */
    private fun setContractEndDate(contractEndDate: DateValidationResult) {
        datesContainer.run {
            removeAllViews()
            val dateRow = TariffDetailsRowView(context)
            val contractEndDateText: String = getContractEndDateText(contractEndDate)
            dateRow.bind(
                resources.getString(R.string.your_tariff_details_end_date),
                contractEndDateText,
                0
            )
            addView(dateRow)
            datesSeparator.visibility = View.VISIBLE
            visibility = View.VISIBLE
            invalidate()
        }
    }

    /**
     * Compares the fuel name with the localized electricity label. Any other value, including an
     * empty one, is shown as gas with the gas icon. The drawable padding is 20 pixels.
     */
    private fun setTitleAndIcon(fuelName: String) {
        if (fuelName == fuelTypeView.resources.getString(R.string.meter_reading_division_electricity)) {
            fuelTypeView.text =
                fuelTypeView.resources.getString(R.string.meter_reading_division_electricity)
            fuelTypeView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_meter_electric,
                0,
                0,
                0
            )
            fuelTypeView.compoundDrawablePadding = 20
        } else {
            fuelTypeView.text = fuelTypeView.resources.getString(R.string.meter_reading_division_gas)
            fuelTypeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_meter_gas, 0, 0, 0)
            fuelTypeView.compoundDrawablePadding = 20
        }
    }

    /**
     * When showMeterIds is false nothing is touched, so the container keeps its earlier visibility
     * and rows.
     */
    fun setMeterIds(showMeterIds: Boolean, meterIds: List<String>) {
        if (showMeterIds) {
            meterIdsContainer.visibility = View.VISIBLE
            meterIdSeparator.visibility = View.VISIBLE
            meterIdsContainer.run {
                removeAllViews()
                // Each row gets its position in the list as its index, so the first meter row uses
                // 0.
                for ((index, meterId) in meterIds.withIndex()) {
                    val meterIdRow = TariffDetailsRowView(context)
                    meterIdRow.bind(
                        resources.getString(R.string.your_tariff_details_meter_id),
                        meterId,
                        index
                    )
                    addView(meterIdRow)
                }
                invalidate()
            }
        }
    }


    /**
     * Sets the fuel label, the name and button visibility, and the descriptions first. It then
     * adds the account row only if showAccount is true. Finally it either shows the end date and
     * tariff description or, for multi-MPAN, shows the multi-MPAN label with the dates separator
     * visible and no end-date row.
     */
    fun bind(
        contract: ContractsTariffUIModel,
        showAccount: Boolean,
        isMultiMpan: Boolean,
        showDetailsButton: Boolean,
        index: Int
    ) {
        setTitleAndIcon(contract.fuelName)
        tariffNameView.visibility = View.VISIBLE
        detailsButton.visibility = showDetailsButton.toVisibility()

        describeViews(index)

        if (showAccount) {
            setContractAccountId(contract.account)
        }

        if (!isMultiMpan) {
            setContractEndDate(contract.contractEndDate)
            tariffNameView.text = contract.tariffDescription
        } else {
            tariffNameView.text = context.getString(R.string.multi_mpan)
            datesSeparator.visibility = View.VISIBLE
        }

        // The listener captures this contract, so the latest bind decides which contract and flag
        // are reported.
        detailsButton.setOnClickListener {
            callback.onContractClick(
                contract.contract,
                isMultiMpan
            )
        }
    }

    fun setCallBack(inputCallback: TariffCardCallback) {
        this.callback = inputCallback
    }
}
