/*
 * Screen where a pay-as-you-go customer picks an auto top-up amount and a low-balance threshold
 * for one fuel, electricity or gas. onViewCreated copies the navigation arguments into fields.
 * Each onResume builds the views, routes button and toggle events into the presenter's inputs,
 * subscribes to its outputs, and then reports the loaded list. Those outputs set the summary
 * texts, the warning style, the button states and the restored toggle selections. They also
 * navigate either to the saved-cards screen or to a second copy of this screen for the other fuel,
 * carrying autoTopUpList and the flags in the bundle.
 */
package com.fenbelix.edf.view.payg.paygpage.autotopup

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.edf.mobile.R
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.data.payg.AdhocAutoTopAmounts
import com.fenbelix.edf.data.payg.AdhocAutoTopUp
import com.fenbelix.edf.analytics.AutoTopUpScreen
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.topup.model.mapper.CreditAmount
import com.fenbelix.edf.topup.model.mapper.ReadingSlot
import com.fenbelix.edf.topup.model.mapper.TopUpAmount
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.fuel.FuelType.ELECTRICITY
import com.fenbelix.edf.fuel.FuelType.GAS
import com.fenbelix.edf.autotopup.Destination as AutoTopUpDestination
import com.fenbelix.edf.autotopup.AutoTopUpPresenter
import com.fenbelix.edf.autotopup.AutoTopUpSource
import com.fenbelix.edf.util2.toVisibility
import com.fenbelix.edf.view.widget.EdfButtonView
import com.fenbelix.edf.view.widget.EdfErrorView
import com.fenbelix.edf.view.widget.PaygMultiToggleStateView
import io.reactivex.rxkotlin.addTo
import java.util.Locale

class AutoTopupFragment : BaseFragment<AutoTopUpPresenter, ViewDataBinding>() {

    /**
     * Returns 0 while simpleLayout below supplies fragment_auto_top_up, so the binding type
     * parameter stays the generic ViewDataBinding.
     */
    override val bindingLayout get() = 0

    private val layoutRes = R.layout.fragment_auto_top_up
    override val simpleLayout: Int? get() = layoutRes

    /**
     * Scoped to this fragment through vmFactory, so repeated onResume calls talk to the same
     * presenter instance.
     */
    override val viewModel by lazy { ViewModelProviders.of(this, vmFactory).get(AutoTopUpPresenter::class.java) }

    /**
     * Both defaults are replaced in onViewCreated before onResume first reads them.
     */
    private var fuelType = ELECTRICITY
    private var autoTopupSource = AutoTopUpSource.MANAGE_FUEL_FRAGMENT

    /**
     * Switches the button wording between change/update and add/confirm, and is forwarded to the
     * presenter and to both navigation bundles.
     */
    private var editMode: Boolean = false
    /**
     * Only forwarded to the presenter in onAutoTopUpsLoaded; nothing else in this fragment reads
     * it.
     */
    private var singleFuelSetup: Boolean = false
    /**
     * Drives the visibility of the LBA notice in showLbaErrorView.
     */
    private var lbaOn: Boolean = false
    /**
     * Set to true by navigateToAutoTopUpWith, so it marks a screen opened from another instance of
     * this fragment for the second fuel.
     */
    private var editSecondFuel: Boolean = false
    /**
     * Handed to every presenter input that needs it and passed on unchanged in the bundles, so
     * selections travel between screens with it.
     */
    private var autoTopUpList: ArrayList<AdhocAutoTopUp> = ArrayList()
    /**
     * Balances kept as text; an empty string means the balance is unknown and leads to the blue
     * warning instead of a comparison.
     */
    private var electricityAmount: String = ""
    private var gasAmount: String = ""
    /**
     * Assigned in onViewCreated, falling back to a fresh BalanceViewValues when the argument is
     * absent, and reused for presenter calls and outgoing bundles.
     */
    lateinit var adapterViewValues: BalanceViewValues

    /**
     * Resolved lazily on the activity's content_fragment host, so it is first looked up only when
     * a navigation output arrives.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(requireActivity(), R.id.content_fragment)
    }

    /**
     * Views are prepared before the listeners, and the output subscriptions exist before
     * onAutoTopUpsLoaded, so a reply from the presenter to that call lands on subscribed streams.
     */
    override fun onResume() {
        super.onResume()
        setupView()
        setupInputListeners()
        setupOutputListeners()
        showLbaErrorView()
        trackFuelScreen()
        // Sends the full screen state so the presenter can emit previous selections, texts and
        // button states for this fuel.
        viewModel.inputs.onAutoTopUpsLoaded(
          autoTopUpList,
          fuelType,
          editMode,
          singleFuelSetup,
          autoTopupSource,
          editSecondFuel
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // get passed in data objects
        val autoTopupData = arguments?.getString("fuelType") as String
        // Any value other than exactly "Electricity" selects GAS. The non-null cast above throws
        // if the fuelType argument is missing.
        fuelType = if (autoTopupData == "Electricity") ELECTRICITY else GAS
        // The non-null cast throws when the source argument is absent, so callers must always
        // supply it; navigateToAutoTopUpWith does.
        autoTopupSource =
          arguments?.getSerializable("auto topup source") as AutoTopUpSource
        adapterViewValues =
          arguments?.getParcelable("adapter view values") ?: BalanceViewValues()
        // A missing list becomes an empty ArrayList, so later code never handles null here.
        autoTopUpList = arguments?.getParcelableArrayList<AdhocAutoTopUp>("auto top up amount payment list").let { it ?: ArrayList() }
        // getBoolean already yields false for a missing key; the elvis only covers a null
        // arguments bundle.
        editSecondFuel = arguments?.getBoolean("editSecondFuel") ?: false
        editMode = arguments?.getBoolean("auto top up edit mode") ?: false
        singleFuelSetup = arguments?.getBoolean("auto top up set up single fuel") ?: false
        lbaOn = arguments?.getBoolean("is lba on") ?: false

        // current balances, compared against the low balance threshold
        electricityAmount = adapterViewValues.elecBalance ?: ""
        gasAmount = adapterViewValues.gasBalance ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun updateElectricityBalanceView(amounts: AdhocAutoTopAmounts) {
        if (electricityAmount != "") {
            if (electricityAmount.toDouble() < amounts.lowBalanceThreshold) {
                requireView().findViewById<EdfErrorView>(R.id.autoTopupErrorView).setUpStyle(
                  "red"
                )
                showLowBalanceWarning(amounts)
            } else {
                hideElectricityError()
            }
        } else {
            requireView().findViewById<EdfErrorView>(R.id.autoTopupErrorView).setUpStyle(
              "blue"
            )
            showLowBalanceWarning(amounts)
        }
        // Turns the electricity title and summary from grey placeholder to black and writes the
        // threshold and amount into balance_drop_will_add.
        highlightElectricityFields()
        requireView().findViewById<TextView>(R.id.autoTopupValueElec).text = getString(
          R.string.balance_drop_will_add,
          amounts.lowBalanceThreshold.toString(),
          amounts.autoTopUpAmount.toString()
        )
    }

    /**
     * Same three-way check as the electricity version but against gasAmount. The shared
     * autoTopupErrorView is hidden through hideElectricityError.
     */
    private fun updateGasBalanceView(amounts: AdhocAutoTopAmounts) {
        if (gasAmount != "") {
            if (gasAmount.toDouble() < amounts.lowBalanceThreshold) {
                requireView().findViewById<EdfErrorView>(R.id.autoTopupErrorView).setUpStyle(
                  "red"
                )
                showLowBalanceWarning(amounts)
            } else {
                hideElectricityError()
            }
        } else {
            requireView().findViewById<EdfErrorView>(R.id.autoTopupErrorView).setUpStyle(
              "blue"
            )
            showLowBalanceWarning(amounts)
        }
        highlightGasFields()
        requireView().findViewById<TextView>(R.id.autoTopupValueGas).text = getString(
          R.string.balance_drop_will_add,
          amounts.lowBalanceThreshold.toString(),
          amounts.autoTopUpAmount.toString()
        )
    }

    /**
     * Shows grey title and make_selection prompt for the given fuel only; the other fuel's views
     * are left as the layout defines them until showOtherTextViews fills them.
     */
    private fun showFuelPlaceholders(fuel: FuelType) {
        when {
            fuel == ELECTRICITY -> {
                val title = requireView().findViewById<TextView>(R.id.elecTextView)
                title.visibility = View.VISIBLE
                val autoTopValue = requireView().findViewById<TextView>(R.id.autoTopupValueElec)
                autoTopValue.visibility = View.VISIBLE
                title.setTextColor(ContextCompat.getColor(context!!, R.color.grey1))
                autoTopValue.text = getString(R.string.make_selection)
                autoTopValue.setTextColor(ContextCompat.getColor(context!!, R.color.grey1))
            }
            fuel == GAS -> {
                val title = requireView().findViewById<TextView>(R.id.gasTextView)
                title.visibility = View.VISIBLE
                val autoTopValue = requireView().findViewById<TextView>(R.id.autoTopupValueGas)
                autoTopValue.visibility = View.VISIBLE
                title.setTextColor(ContextCompat.getColor(context!!, R.color.grey1))
                autoTopValue.text = getString(R.string.make_selection)
                autoTopValue.setTextColor(ContextCompat.getColor(context!!, R.color.grey1))
            }
        }
    }

    /**
     * Uses the blue style with fixed text; only its visibility depends on lbaOn.
     */
    private fun showLbaErrorView() {
        requireView().findViewById<EdfErrorView>(R.id.autoTopUpLbaErrorView).apply {
            setUpStyle("blue")
            val text = getString(R.string.lba_error_view_text)
            setText(text)
            visibility = lbaOn.toVisibility()
        }
    }

    // setup

    private fun setupView() {
        // Button labels and placeholders read editMode and fuelType, so this relies on
        // onViewCreated having run first.
        setupNavigation()
        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            title = getString(R.string.auto_top_up_toolbar_title)
        }
        updateFuelButtonLabels()
        showFuelPlaceholders(fuelType)
        requireView().findViewById<TextView>(R.id.topUpAutoTopUpCurrentFuelNameTextView).apply {
            text = getString(fuelType.titleRes)
            setCompoundDrawablesWithIntrinsicBounds(fuelType.iconRes, 0, 0, 0)
        }
    }

    /**
     * Callers set the red or blue style first; this only makes the view visible and formats the
     * threshold into we_can_set_up, parsed as legacy HTML so markup in the resource renders.
     */
    private fun showLowBalanceWarning(amounts: AdhocAutoTopAmounts) {
        requireView().findViewById<EdfErrorView>(R.id.autoTopupErrorView).apply {
            visibility = View.VISIBLE
            val text = getString(
              R.string.we_can_set_up,
              amounts.lowBalanceThreshold.toString()
            )
            setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
        }
    }

    /**
     * Reports a distinct analytics screen per fuel; the when covers both FuelType values.
     */
    private fun trackFuelScreen() {
        when (fuelType) {
            ELECTRICITY -> trackScreen(AutoTopUpScreen.electricityAutoTopUp)
            GAS -> trackScreen(AutoTopUpScreen.gasAutoTopUp)
        }
    }

    /** Converts a saved auto top-up into toggle states **/

    private fun updateToggleStates(up: AdhocAutoTopUp) {

        // Maps amount 10, 20, 30 and 40 to toggle slots FIRST to FOURTH. A value fromValue does
        // not match returns null and leaves the toggle untouched.
        val amount = TopUpAmount.fromValue(up.autoTopUpAmount)
        when (amount) {
            TopUpAmount.TEN_POUNDS -> requireView().findViewById<PaygMultiToggleStateView>(R.id.autoTopUpAmountPaygToogle).pressButtonAt(ReadingSlot.FIRST.value)
            TopUpAmount.TWENTY_POUNDS -> requireView().findViewById<PaygMultiToggleStateView>(R.id.autoTopUpAmountPaygToogle)
              .pressButtonAt(ReadingSlot.SECOND.value)
            TopUpAmount.THIRTY_POUNDS -> requireView().findViewById<PaygMultiToggleStateView>(R.id.autoTopUpAmountPaygToogle).pressButtonAt(ReadingSlot.THIRD.value)
            TopUpAmount.FORTY_POUNDS -> requireView().findViewById<PaygMultiToggleStateView>(R.id.autoTopUpAmountPaygToogle)
              .pressButtonAt(ReadingSlot.FOURTH.value)
            null -> Unit
        }

        // Threshold uses its own scale: 5, 10, 20 and 50 map to slots FIRST to FOURTH of the
        // threshold toggle.
        val balance = CreditAmount.fromValue(up.lowBalanceThreshold)
        when (balance) {
            CreditAmount.FIVE_POUNDS -> requireView().findViewById<PaygMultiToggleStateView>(R.id.lowBalanceThresholdPaygToogle).pressButtonAt(ReadingSlot.FIRST.value)
            CreditAmount.TEN_POUNDS -> requireView().findViewById<PaygMultiToggleStateView>(R.id.lowBalanceThresholdPaygToogle).pressButtonAt(ReadingSlot.SECOND.value)
            CreditAmount.TWENTY_POUNDS -> requireView().findViewById<PaygMultiToggleStateView>(R.id.lowBalanceThresholdPaygToogle).pressButtonAt(ReadingSlot.THIRD.value)
            CreditAmount.FIFTY_POUNDS -> requireView().findViewById<PaygMultiToggleStateView>(R.id.lowBalanceThresholdPaygToogle).pressButtonAt(ReadingSlot.FOURTH.value)
            null -> Unit
        }

    }

    /**
     * Black text marks the electricity row as holding a chosen setting, in contrast to the grey
     * placeholder from showFuelPlaceholders.
     */
    private fun highlightElectricityFields() {

        val autoTopValue = requireView().findViewById<TextView>(R.id.autoTopupValueElec)
        autoTopValue.setTextColor(ContextCompat.getColor(context!!, R.color.black))
        val title = requireView().findViewById<TextView>(R.id.elecTextView)
        title.setTextColor(
          ContextCompat.getColor(
            context!!,
            R.color.black
          )
        )

        autoTopValue.visibility = View.VISIBLE
        title.visibility = View.VISIBLE
    }

    private fun highlightGasFields() {
        val autoTopValue = requireView().findViewById<TextView>(R.id.autoTopupValueGas)
        autoTopValue.setTextColor(ContextCompat.getColor(context!!, R.color.black))
        val title = requireView().findViewById<TextView>(R.id.gasTextView)
        title.setTextColor(
          ContextCompat.getColor(
            context!!,
            R.color.black
          )
        )

        autoTopValue.visibility = View.VISIBLE
        title.visibility = View.VISIBLE
    }

    /**
     * Names the opposite fuel in lower case with the UK locale. For example, on the gas screen the
     * button reads with "electricity" inside either the change or the add template.
     */
    private fun updateFuelButtonLabels() {
        if (editMode) {

            requireView().findViewById<EdfButtonView>(R.id.addOtherAutoTopUpButton).apply {
                val fuel = when (fuelType) {
                    ELECTRICITY -> "Gas".toLowerCase(Locale.UK)
                    GAS -> "Electricity".toLowerCase(Locale.UK)
                }
                text = getString(R.string.auto_top_up_change_fuel, fuel)
            }

            requireView().findViewById<EdfButtonView>(R.id.confirmAutoTopUpButton)
              .text = getString(R.string.auto_top_up_update_top_up)

        } else {

            requireView().findViewById<EdfButtonView>(R.id.addOtherAutoTopUpButton).apply {
                val fuel = when (fuelType) {
                    ELECTRICITY -> "Gas".toLowerCase(Locale.UK)
                    GAS -> "Electricity".toLowerCase(Locale.UK)
                }
                text = getString(R.string.auto_top_up_add_fuel, fuel)
            }

            requireView().findViewById<EdfButtonView>(R.id.confirmAutoTopUpButton)
              .text = getString(R.string.auto_top_up_confirm_top_up)

        }
    }

    /**
     * Buttons pass the current list, fuel and mode at click time. Toggles emit their selected
     * labels, which are reduced to digits before reaching the presenter.
     */
    private fun setupInputListeners() {

        bindClickAction(requireView().findViewById<EdfButtonView>(R.id.confirmAutoTopUpButton)) {
            viewModel.inputs.onConfirmAutoTopUpButtonClicked(
              autoTopUpList,
              fuelType,
              editMode
            )
        }

        bindClickAction(requireView().findViewById<EdfButtonView>(R.id.addOtherAutoTopUpButton)) {
            viewModel.inputs.onOtherFuelAutoTopUpAdded(
              autoTopUpList, fuelType, editMode
            )
        }

        // distinctUntilChanged drops a reselection of the same item, so the presenter sees only
        // real changes. The subscription joins subscriptions so it is disposed with the others.
        requireView().findViewById<PaygMultiToggleStateView>(R.id.lowBalanceThresholdPaygToogle).selectedItemPublishSubject
          .distinctUntilChanged()
          .subscribe {
              // Unlike the amount input, the threshold input also carries fuelType along with the
              // balances.
              viewModel.inputs.onLowBalanceThresholdChanged(
                it.stripNonDigits(), adapterViewValues, fuelType
              )
          }.addTo(subscriptions)

        requireView().findViewById<PaygMultiToggleStateView>(R.id.autoTopUpAmountPaygToogle).selectedItemPublishSubject
          .distinctUntilChanged()
          .subscribe {
              viewModel.inputs.onAutoTopUpAmountChanged(
                it.stripNonDigits(), adapterViewValues
              )
          }.addTo(subscriptions)

    }

    /**
     * Each output stream is added to subscriptions. Fuel-specific outputs choose their target
     * views from fuelType at the moment of emission.
     */
    private fun setupOutputListeners() {

        // ManageSavedCards continues to card selection; OtherFuelAutoTopUpDestination reopens this
        // screen for the other fuel. Both carry the list emitted by the presenter.
        viewModel.outputs.navigate().subscribe {
            when (it) {
                is AutoTopUpDestination.ManageSavedCards -> navigateToManageSavedCardsWith(
                  it.autoTopupList
                )
                is AutoTopUpDestination.OtherFuelAutoTopUpDestination -> navigateToAutoTopUpWith(
                  it.autoTopupList
                )
            }
        }.addTo(subscriptions)

        // Restores an earlier choice only when both amount and threshold are non-zero. For
        // example, amount 20 with threshold 0 restores nothing. The !! throws if either value is
        // null.
        viewModel.outputs.updatePreviousAddedData.subscribe {
            when (fuelType) {
                ELECTRICITY -> {
                    when {
                        it.autoTopUpAmount!!.toInt() != 0 ->
                            when {
                                it.lowBalanceThreshold!!.toInt() != 0 -> {
                                    updateToggleStates(it)
                                    requireView().findViewById<TextView>(R.id.autoTopupValueElec).text = getString(
                                      R.string.balance_drop_will_add,
                                      it.lowBalanceThreshold.toString(),
                                      it.autoTopUpAmount.toString()
                                    )
                                }
                            }
                    }

                }
                GAS -> {
                    when {
                        it.autoTopUpAmount!!.toInt() != 0 ->
                            when {
                                it.lowBalanceThreshold!!.toInt() != 0 -> {
                                    updateToggleStates(it)
                                    requireView().findViewById<TextView>(R.id.autoTopupValueGas).text = getString(
                                      R.string.balance_drop_will_add,
                                      it.lowBalanceThreshold.toString(),
                                      it.autoTopUpAmount.toString()
                                    )
                                }
                            }
                    }
                }
            }
        }.addTo(subscriptions)

        // Routes the recalculated amounts to the current fuel's warning and summary.
        viewModel.outputs.updateText.subscribe {
            when (fuelType) {
                ELECTRICITY -> updateElectricityBalanceView(it)
                GAS -> updateGasBalanceView(it)
            }
        }.addTo(subscriptions)

        // Both buttons are enabled or disabled together from the single emitted flag.
        viewModel.outputs.enableButtons.subscribe {
            requireView().findViewById<EdfButtonView>(R.id.confirmAutoTopUpButton).isEnabled = it
            requireView().findViewById<EdfButtonView>(R.id.addOtherAutoTopUpButton).isEnabled = it
        }.addTo(subscriptions)

        // Writes the opposite fuel's summary, so an electricity screen fills the gas row and vice
        // versa, then shows it in black.
        viewModel.outputs.showOtherTextViews.subscribe {
            when (fuelType) {
                ELECTRICITY -> {
                    requireView().findViewById<TextView>(R.id.autoTopupValueGas).text = getString(
                      R.string.balance_drop_will_add,
                      it.lowBalanceThreshold.toString(),
                      it.autoTopUpAmount.toString()
                    )
                    highlightGasFields()
                }
                GAS -> {
                    requireView().findViewById<TextView>(R.id.autoTopupValueElec).text = getString(
                      R.string.balance_drop_will_add,
                      it.lowBalanceThreshold.toString(),
                      it.autoTopUpAmount.toString()
                    )
                    highlightElectricityFields()
                }
            }
        }.addTo(subscriptions)

        // The emitted value is ignored; any emission hides the add-other-fuel button, and nothing
        // in this fragment shows it again.
        viewModel.outputs.hideAddOtherFuelButton.subscribe {
            requireView().findViewById<EdfButtonView>(R.id.addOtherAutoTopUpButton)
              .visibility = View.GONE
        }.addTo(subscriptions)
    }

    /**
     * Removes every non-digit, including a decimal point, so "£20" becomes "20".
     */
    private fun String.stripNonDigits() = this.replace("\\D".toRegex(), "")

    /**
     * Hides the single autoTopupErrorView shared by both fuels, which is why the gas path calls it
     * too.
     */
    private fun hideElectricityError() {
        requireView().findViewById<EdfErrorView>(R.id.autoTopupErrorView).apply {
            visibility = View.GONE
        }
    }

    // navigate
    private fun navigateTo(
      id: Int,
      args: Bundle? = null,
      extras: NavOptions? = null
    ) = navController.navigate(
      id,
      args,
      extras
    )

    /**
     * Opens card selection flagged as an auto top-up with an empty one-off top-up list, keeping
     * the view values and edit mode for the next step.
     */
    private fun navigateToManageSavedCardsWith(autoTopupList: ArrayList<AdhocAutoTopUp>) =
      navigateTo(
        R.id.goToManageSavedCardsFragmentFromAutotopupFragment,
        Bundle().apply {
            putBoolean("isAutoTopup", true)
            putBoolean("isTopup", false)
            putBoolean("displayCVV", false)
            putParcelable("adapter view values", adapterViewValues)
            putParcelableArrayList("autoTopupList", autoTopupList)
            putParcelableArrayList("topupList", ArrayList())
            putBoolean("auto top up edit mode", editMode)
        }
      )

    /**
     * Reopens this fragment for the other fuel. "Gas" and "Electricity" match the check in
     * onViewCreated. The keys must match those read there, and editSecondFuel is forced to true.
     */
    private fun navigateToAutoTopUpWith(autoTopupList: ArrayList<AdhocAutoTopUp>) {
        val otherFuelName = if (fuelType == ELECTRICITY) "Gas" else "Electricity"
        val data = Bundle().apply {
            putString("fuelType", otherFuelName)
            putSerializable("auto topup source", AutoTopUpSource.AUTO_TOPUP_FRAGMENT)
            putParcelable("adapter view values", adapterViewValues)
            putBoolean("editSecondFuel", true)
            putParcelableArrayList("auto top up amount payment list", autoTopupList)
            putBoolean("auto top up edit mode", editMode)
        }
        navigateTo(
          R.id.goToAutoTopUpFromAutoTopUp,
          data
        )
    }
}
