/*
 * Shows the tariff of one contract, picked by the contract number in the fragment arguments, and
 * sends the compare and close buttons through the view model. onViewCreated creates the multi-MPAN
 * adapter first. onResume then reads the arguments, resumes the view model, wires the buttons and
 * subscribes to two view model streams. The first stream fills the tariff views with either a
 * single-tariff layout or a list of MPAN details. The second turns navigation events into opening
 * a URL or going back.
 */
package com.fenbelix.edf.view.dashboard.tariff

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders

import com.edf.mobile.R
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.analytics.ViewTariffScreen
import com.fenbelix.edf.util.datevalidation.DateValidationResult
import com.fenbelix.edf.util.datevalidation.DateValidationResult.ValidDate
import com.fenbelix.edf.premise.contract.Destination
import com.fenbelix.edf.premise.contract.YourTariffViewModel
import com.fenbelix.edf.util2.IntentLauncher
import com.fenbelix.edf.util2.toVisibility

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_tariff_details.*

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class TariffDetailsFragment : BaseFragment<YourTariffViewModel, ViewDataBinding>() {

    /**
     * Created in setupRecycler from onViewCreated; observeTariff's update stream uses it.
     */
    private lateinit var multiMpanTariffDetailsAdapter: MultiMpanDetailsAdapter

    @Inject
    lateinit var intentUtils: IntentLauncher

    /**
     * Both fields keep these defaults when the fragment has no arguments.
     */
    private var isMultiMpan = false
    private var contractNumber = ""

    override val bindingLayout: Int = 0

    override val simpleLayout = R.layout.fragment_tariff_details

    override val screenEvent = ViewTariffScreen.viewTariffDetails

    override val viewModel: YourTariffViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(YourTariffViewModel::class.java)
    }

    private fun setupRecycler() {
        multiMpanTariffDetailsAdapter = MultiMpanDetailsAdapter(requireContext())
        multiMpanRecyclerView.adapter = multiMpanTariffDetailsAdapter
    }

    private fun bindClickListeners() {
        compareButton.setOnClickListener {
            viewModel.inputs.compareUnitRates()
        }

        closeButton.setOnClickListener {
            viewModel.inputs.dismiss()
        }

    }

    private fun observeTariff(contractNumber: String) {
        viewModel.outputs.observeUpdateUi()
            .subscribe { _result ->
                val contract = _result.accounts.first().contracts?.find { contract ->
                    contract.contract == contractNumber
                }

                // View TariffNameContainer if it is not multiple mpan
                contract?.let {
                        // Any fuel name other than exactly "Electricity" gets the gas icon and
                        // title.
                        if (it.fuelName == "Electricity") {
                            tariffIcon.setImageResource(R.drawable.ic_meter_electric)
                            title.text = getString(R.string.electricity_tariff)
                        } else {
                            tariffIcon.setImageResource(R.drawable.ic_meter_gas)
                            title.text = getString(R.string.gas_tariff)
                        }
                        // The list layout needs both the argument flag and non-null details.
                        // Otherwise the single-tariff fields are filled, even when the flag is
                        // true.
                        if (isMultiMpan && it.multiMpanDetails != null) {
                            tariffNameContainer.visibility = View.GONE
                            tariffNameSeparator.visibility = View.GONE
                            endDateContainer.visibility = View.GONE
                            endDateSeparator.visibility = View.GONE
                            greenDealContainer.visibility = View.GONE
                            multiMpanRecyclerView.visibility = View.VISIBLE
                            multiMpanTariffDetailsAdapter.setData(it.multiMpanDetails)
                        } else {
                            tariffName.text = it.tariffDescription
                            endDate.text = this.formatInstallmentEnd(it.contractEndDate)
                            greenDealContainer.visibility = it.isGreenDealFlag.toVisibility()
                        }

                        // Unit rates and the standing charge are filled only for non-complex
                        // meters. A unit rate type other than DAY, NIGHT or STD leaves the unit
                        // rate views as the layout set them.
                        if (!it.isComplexMeter) {
                            if (
                                it.unitRateType == "DAY" || it.unitRateType == "NIGHT"
                            ) {
                                unitRateContainer.visibility = View.VISIBLE
                                unitRateSeparator.visibility = View.VISIBLE
                                unitRateDayNightContainer.visibility = View.VISIBLE
                                unitRateDay.text = it.unitRateDay
                                unitRateNight.text = it.unitRateNight
                            } else if (it.unitRateType == "STD") {
                                unitRateSeparator.visibility = View.VISIBLE
                                unitRateContainer.visibility = View.VISIBLE
                                unitRate.visibility = View.VISIBLE
                                unitRate.text = it.unitRate
                            }
                            // An empty standing charge leaves its container at its layout
                            // visibility.
                            if (it.standingCharge.isNotEmpty()) {
                                standingChargeContainer.visibility = View.VISIBLE
                                standingCharge.text = it.standingCharge
                            }
                        } else if (isMultiMpan) {
                            // A complex meter with the multi-MPAN flag set hides the whole details
                            // block.
                            tariffDetailsContainer.visibility = View.GONE
                        }
                    }
            }.addTo(subscriptions)

        // navigate
        (viewModel.outputs.navigate())
            .subscribe { navigation ->
                when (navigation) {
                    is Destination.CompareUnitRates -> intentUtils.openUrl(
                        navigation.url,
                        requireActivity()
                    )
                    is Destination.Dismissed -> this.activity?.onBackPressed()
                }
            }.addTo(subscriptions)
    }

    private fun formatInstallmentEnd(installmentPlanEndDate: DateValidationResult): String {
        // Any result other than ValidDate shows the not-applicable text instead of a date.
        return if (installmentPlanEndDate is ValidDate) {
            formatDate(installmentPlanEndDate.dateTime)
        } else {
            this.resources.getString(R.string.your_tariff_details_date_not_applicable)
        }
    }

    private fun formatDate(endDay: DateTime): String {
        // Prints a two-digit day, a two-digit month and a four-digit year separated by slashes, so
        // day 4 of month 9 becomes 04/09 followed by the year.
        val dateFormatOutput = DateTimeFormat.forPattern("dd/MM/yyyy")
        return dateFormatOutput.print(endDay)
    }

    override fun onResume() {
        super.onResume()

        // A missing contract number becomes an empty string, which matches no contract, and a
        // missing flag reads as false.
        arguments?.let { args ->
            contractNumber = args.getString("contract number").orEmpty()
            isMultiMpan = args.getBoolean("is multi mpan")
        }
        viewModel.onResume()
        this.bindClickListeners()
        this.observeTariff(contractNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before onResume starts observing, and the fragment lifecycle
        // calls onViewCreated before onResume.
        setupRecycler()
    }
}
