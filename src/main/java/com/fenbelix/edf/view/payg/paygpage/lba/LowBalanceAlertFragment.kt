/*
 * Lets the user choose a low balance alert amount for one fuel, electricity or gas, check it
 * against that fuel's current balance, and then either confirm the alerts or open the same screen
 * for the other fuel. onViewCreated reads the fuel, the mode flags, the shared alert set and the
 * balance values from the fragment arguments. onResume builds the screen, wires the amount toggle
 * and both buttons to the presenter's inputs, subscribes to its outputs, and only then asks it to
 * load alerts. The output streams drive the fuel rows, the toggle, the error banner, the progress
 * bar and navigation. Each navigation carries the alert set and the balance values forward in a
 * Bundle.
 */
package com.fenbelix.edf.view.payg.paygpage.lba

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.edf.mobile.R
import com.fenbelix.edf.data.payg.LowBalanceAlertDataModel
import com.fenbelix.edf.analytics.LowBalanceAlertScreen
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.analytics.event.PaygLowBalanceAlertEvent
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.topup.model.mapper.CreditAmount
import com.fenbelix.edf.topup.model.mapper.ReadingSlot
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.lowbalance.destination.LowBalanceAlertDestination
import com.fenbelix.edf.lowbalance.destination.LowBalanceAlertDestination.AddOtherFuelLowBalanceAlertDestination
import com.fenbelix.edf.lowbalance.destination.LowBalanceAlertDestination.ConfirmLowBalanceAlertDestination
import com.fenbelix.edf.lowbalance.destination.LowBalanceAlertPresenter
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.ui.base.setAnimationProgress
import com.fenbelix.edf.topup.response.SetLowBalanceAlertResponseUi
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView
import com.fenbelix.edf.view.widget.EdfButtonView
import com.fenbelix.edf.view.widget.PaygMultiToggleStateView
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_low_balance_alert.*
import java.util.Locale

class LowBalanceAlertFragment : BaseFragment<LowBalanceAlertPresenter, ViewDataBinding>() {
    override val bindingLayout get() = 0
    /**
     * This is a getter, so it reads layoutId only when called, after construction. That is why it
     * can refer to a field declared below it.
     */
    override val simpleLayout: Int? get() = layoutId

    override val screenEvent: Screen = LowBalanceAlertScreen.paygLowBalanceAlert
    private val layoutId = R.layout.fragment_low_balance_alert
    /**
     * Created on first access through the base class's vmFactory and scoped to this fragment, so
     * the same presenter survives while this fragment's ViewModelStore lives.
     */
    override val viewModel: LowBalanceAlertPresenter by lazy {
        ViewModelProviders.of(this, vmFactory).get(LowBalanceAlertPresenter::class.java)
    }

    /**
     * Lazy, so the lookup happens at the first navigation, when the fragment is attached to an
     * activity that hosts R.id.content_fragment.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(requireActivity(), R.id.content_fragment)
    }
    /**
     * Assigned only when navigate() emits a ConfirmLowBalanceAlertDestination, just before
     * handleNavigation reads it. Reading it on any other path throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lowBalanceAlertResponseUi: SetLowBalanceAlertResponseUi
    private lateinit var fuelType: FuelType
    private var editMode: Boolean = false
    private var singleFuel: Boolean = false
    private var editSecondFuel: Boolean = false
    /**
     * Current balances as strings taken from adapterViewValues. An empty string means no balance
     * is known, and validation then shows the blue notice instead of comparing.
     */
    private var previousElectricityAmount = ""
    private var previousGasAmount = ""

    /**
     * The alerts collected across the electricity and gas screens. It goes to the presenter on
     * both button clicks and is forwarded to the next instance of this screen. An AddOtherFuel
     * destination replaces it.
     */
    private var lowBalanceAlertArrayList: HashSet<LowBalanceAlertDataModel> = HashSet()
    private lateinit var adapterViewValues: BalanceViewValues

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fuelType argument is required: if arguments or the key is missing, the cast to
        // non-null String throws.
        val fuelTypeString = arguments?.getString("fuelType") as String

        // Only the exact strings written in handleNavigation are recognised, and any other value
        // falls back to ELECTRICITY.
        fuelType = when (fuelTypeString) {
            "Electricity" -> FuelType.ELECTRICITY
            "Gas" -> FuelType.GAS
            else -> FuelType.ELECTRICITY
        }

        editMode = arguments?.getBoolean("lowBalanceAlertEditMode") ?: false
        singleFuel = arguments?.getBoolean("lowBalanceAlertSingleFuel") ?: false
        editSecondFuel = arguments?.getBoolean("editSecondFuel") ?: false
        // A missing argument yields an empty set. The cast to HashSet is unchecked, so a
        // Serializable of another type fails here.
        lowBalanceAlertArrayList =
            arguments?.getSerializable("lowBalanceAlertArrayList") as HashSet<LowBalanceAlertDataModel>? ?: HashSet()

        // This key, spaces included, must match the one written in both branches of
        // handleNavigation.
        adapterViewValues = arguments?.getParcelable("adapter view values") ?: BalanceViewValues()
        previousElectricityAmount = adapterViewValues.elecBalance ?: ""
        previousGasAmount = adapterViewValues.gasBalance ?: ""
        // Only the button style is set here; updateButtonLabels sets the label text during
        // onResume.
        confirmLowBalanceAlertButton.setButtonType(
            R.string.confirm_low_balance,
            buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS
        )
    }

    private fun hideErrorView() {
        errorView.visibility = View.GONE
    }

    /**
     * With no amount, the fuel's row is grey and disabled and shows a placeholder. With an amount,
     * the row turns black and enabled, and the amount is formatted into fuel_amount_text. Both
     * rows can be visible at once because each call touches only one fuel.
     */
    private fun updateFuelViews(fuelType: FuelType, lowBalanceAlertAmount: String? = null) {
        when (fuelType) {
            FuelType.ELECTRICITY -> {
                electricityText.visibility = View.VISIBLE
                electricityBalanceAdded.visibility = View.VISIBLE
                lowBalanceAlertAmount?.let {
                    electricityText.setTextColor(ContextCompat.getColor(context!!, R.color.black))
                    electricityBalanceAdded.setTextColor(ContextCompat.getColor(context!!, R.color.black))
                    electricityBalanceAdded.isEnabled = true
                    electricityBalanceAdded.text =
                        resources.getString(R.string.fuel_amount_text, lowBalanceAlertAmount)
                    // Leaves the whole function, so the grey placeholder styling below does not
                    // overwrite the amount just shown.
                    return
                }
                electricityText.setTextColor(ContextCompat.getColor(context!!, R.color.grey1))
                electricityBalanceAdded.setTextColor(ContextCompat.getColor(context!!, R.color.grey1))
                electricityBalanceAdded.isEnabled = false
                electricityBalanceAdded.text = resources.getString(R.string.electricity_lba_text_view)
            }
            FuelType.GAS -> {
                gasText.visibility = View.VISIBLE
                gasBalanceAdded.visibility = View.VISIBLE
                lowBalanceAlertAmount?.let {
                    gasText.setTextColor(ContextCompat.getColor(context!!, R.color.black))
                    gasBalanceAdded.setTextColor(ContextCompat.getColor(context!!, R.color.black))
                    gasBalanceAdded.isEnabled = true
                    gasBalanceAdded.text = resources.getString(R.string.fuel_amount_text, lowBalanceAlertAmount)
                    return
                }
                gasText.setTextColor(ContextCompat.getColor(context!!, R.color.grey1))
                gasBalanceAdded.setTextColor(ContextCompat.getColor(context!!, R.color.grey1))
                gasBalanceAdded.isEnabled = false
                gasBalanceAdded.text = resources.getString(R.string.electricity_lba_text_view)
            }
        }
    }

    /**
     * Confirm opens the confirmation screen with the saved response. AddOther opens another
     * instance of this fragment for the opposite fuel, with editSecondFuel set. That next instance
     * reads the same keys in onViewCreated.
     */
    private fun handleNavigation(destination: LowBalanceAlertDestination) {
        when (destination) {
            is ConfirmLowBalanceAlertDestination -> {
                navigateTo(
                    destination = R.id.goToLbaConfirmationFromLowBalanceAlert,
                    args = Bundle().apply {
                        putParcelable("low balance alert response", lowBalanceAlertResponseUi)
                        putParcelable("adapter view values", adapterViewValues)
                        putBoolean("lowBalanceAlertEditMode", editMode)
                    }
                )
            }
            is AddOtherFuelLowBalanceAlertDestination -> {
                navigateTo(
                    destination = R.id.goToLowBalanceAlertFromLowBalanceAlert,
                    args = Bundle().apply {
                        // The opposite fuel is written as "Gas" or "Electricity", the only two
                        // strings the receiving onViewCreated maps.
                        putString(
                            "fuelType",
                            if (fuelType == FuelType.ELECTRICITY) "Gas" else "Electricity"
                        )
                        putBoolean("editSecondFuel", true)
                        putParcelable("adapter view values", adapterViewValues)
                        putBoolean("lowBalanceAlertEditMode", editMode)
                        putSerializable("lowBalanceAlertArrayList", lowBalanceAlertArrayList)
                    }
                )
            }
        }
    }

    private fun navigateTo(destination: Int, args: Bundle? = null, options: NavOptions? = null) {
        navController.navigate(destination, args, options)
    }

    /**
     * Runs on every onResume, so the fuel row returns to its placeholder state until the presenter
     * emits amounts again.
     */
    private fun setupScreen() {
        setupNavigation()
        toolbar.title = getString(R.string.lba_toolbar_title)
        updateFuelViews(fuelType)
        updateButtonLabels(editMode)
    }

    private fun showErrorMessage(lowBalanceAlertAmount: String) {
        errorView.visibility = View.VISIBLE
        // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY, so any markup in the we_can_alert string is
        // rendered into styled text around the amount.
        val errorText = HtmlCompat.fromHtml(
            getString(R.string.we_can_alert, lowBalanceAlertAmount), 0
        )
        errorView.setText(errorText)
    }

    private fun validateAmount(fuelType: FuelType, lowBalanceAlertAmount: String) {
        when (fuelType) {
            FuelType.ELECTRICITY -> validateElectricityAmount(lowBalanceAlertAmount)
            FuelType.GAS -> validateGasAmount(lowBalanceAlertAmount)
        }
    }

    /**
     * Restores a saved alert by pressing the matching toggle slot: 5, 10, 20 and 50 pounds map to
     * the first through fourth slots.
     */
    private fun selectAmountToggle(model: LowBalanceAlertDataModel) {
        // An amount that CreditAmount does not recognise leaves the toggle untouched.
        CreditAmount.fromValue(model.lowBalanceAlertAmount)?.let {
            val toggle: PaygMultiToggleStateView = lowBalanceAlertAmountToggle

            when (it) {
                CreditAmount.FIVE_POUNDS -> {
                    toggle.pressButtonAt(ReadingSlot.FIRST.value)
                }
                CreditAmount.TEN_POUNDS -> {
                    toggle.pressButtonAt(ReadingSlot.SECOND.value)
                }
                CreditAmount.TWENTY_POUNDS -> {
                    toggle.pressButtonAt(ReadingSlot.THIRD.value)
                }
                CreditAmount.FIFTY_POUNDS -> {
                    toggle.pressButtonAt(ReadingSlot.FOURTH.value)
                }
            }
        }
    }

    private fun updateButtonLabels(editMode: Boolean) {
        val alertButton: EdfButtonView = addOtherLowBalanceAlertFuelButton
        // Names the other fuel, lowercased with the UK locale, for example "gas" when this screen
        // is for electricity. It is then placed into the add or change label.
        val fuel = when (fuelType) {
            FuelType.ELECTRICITY -> "Gas".toLowerCase(Locale.UK)
            FuelType.GAS -> "Electricity".toLowerCase(Locale.UK)
        }
        val confirmButton: EdfAnimatedButtonView = confirmLowBalanceAlertButton
        // Edit mode uses the change and update wording. Otherwise the add and confirm wording is
        // used.
        if (editMode) {
            alertButton.text = getString(R.string.change_low_balance, fuel)
            confirmButton.text = getString(R.string.update_low_balance)
        } else {
            alertButton.text = getString(R.string.add_balance_error, fuel)
            confirmButton.text = getString(R.string.confirm_low_balance)
        }
    }

    private fun setupInputListeners() {
        // Each toggle selection reaches the presenter on the UI scheduler. distinctUntilChanged
        // drops a repeat of the same label, so pressing the selected slot again sends nothing.
        lowBalanceAlertAmountToggle
            .selectedItemPublishSubject
            .observeOn(schedulers.ui())
            .distinctUntilChanged()
            .subscribe { selectedAmount ->
                viewModel.inputs.selectLowBalanceAmount(stripNonDigits(selectedAmount), fuelType)
            }
            .addTo(subscriptions)

        with(confirmLowBalanceAlertButton) {
            bindClickAction {
                // Shows progress at once. The save result comes back through navigate() as a
                // ConfirmLowBalanceAlertDestination.
                showProgressBackground()
                viewModel.inputs.saveAlertSelection(
                    lowBalanceAlertArrayList,
                    fuelType,
                    editMode,
                    adapterViewValues
                )
            }
        }

        with(addOtherLowBalanceAlertFuelButton) {
            bindClickAction {
                // The presenter's answer arrives through navigate() as an
                // AddOtherFuelLowBalanceAlertDestination carrying the updated alert list.
                viewModel.inputs.applyAmountToAlerts(lowBalanceAlertArrayList, fuelType, editMode)
            }
        }
    }

    private fun setupOutputListeners() {
        // Sets the title text and its left drawable from the emitted header. Errors from this
        // stream are ignored.
        viewModel.outputs.getTitle().subscribe({ header ->
            titleText.apply {
                text = getString(header.title)
                setCompoundDrawablesWithIntrinsicBounds(header.icon, 0, 0, 0)
            }
        }, {
        }).addTo(subscriptions)

        viewModel.outputs.navigate().subscribe(
            { destination ->
                when (destination) {
                    is ConfirmLowBalanceAlertDestination -> {
                        // The response must be stored before handleNavigation, because the Confirm
                        // branch puts lowBalanceAlertResponseUi into the Bundle.
                        confirmLowBalanceAlertButton.startLoading()
                        restoreAlertsList(destination.lbaRequestAndResponseData.lowBalanceAlertArrayList)
                        lowBalanceAlertResponseUi =
                            destination.lbaRequestAndResponseData.setLowBalanceAlertResponseUi
                        handleNavigation(destination)
                    }
                    is AddOtherFuelLowBalanceAlertDestination -> {
                        // Replaces the field before navigating, so the next screen receives the
                        // presenter's updated list, not the one this screen was opened with.
                        lowBalanceAlertArrayList = destination.lowBalanceAlertDataModelList
                        handleNavigation(destination)
                    }
                }
            },
            { jarvis.logError("Error while navigating") }
        ).addTo(subscriptions)

        viewModel.outputs.hideAddOtherFuelButton().subscribe(
            {
                addOtherLowBalanceAlertFuelButton.visibility = View.GONE
            },
            { jarvis.logError("Unable to hide") }
        ).addTo(subscriptions)

        viewModel.outputs.refreshing().subscribe(
            { refreshing ->
                progressBar.setAnimationProgress(
                    if (refreshing) 1f else 0f
                )
            },
            { jarvis.logError("Error while refreshing") }
        ).addTo(subscriptions)

        // The confirm button follows the emitted flag, while the add-other button is set enabled
        // on every emission whatever the value.
        viewModel.outputs.enableButtons().subscribe { isEnabled ->
            with(confirmLowBalanceAlertButton) {
                this.isEnabled = isEnabled
            }
            addOtherLowBalanceAlertFuelButton.isEnabled = true
        }.addTo(subscriptions)

        // Emits an amount for this screen's own fuel, so only that row is restyled.
        viewModel.outputs.updateText().subscribe(
            { lowBalanceAlertAmount ->
                updateFuelViews(fuelType, lowBalanceAlertAmount)
            },
            { jarvis.logError("Error while updating text") }
        ).addTo(subscriptions)

        // Each selected amount is checked against the current balance of this screen's fuel.
        viewModel.outputs.lowBalanceAmountSelected().subscribe(
            { lowBalanceAlert ->
                validateAmount(fuelType, lowBalanceAlert)
            },
            { jarvis.logError("Amount selection error") }
        ).addTo(subscriptions)

        // A previously saved alert can be for either fuel. Its row is filled in, and the toggle is
        // pressed to its amount.
        viewModel.outputs.updatePreviousAddedData().subscribe(
            { lowBalaneAlertModel ->
                updateFuelViews(lowBalaneAlertModel.fuelType, lowBalaneAlertModel.lowBalanceAlertAmount)
                selectAmountToggle(lowBalaneAlertModel)
            },
            { jarvis.logError("error while updating previously added data") }
        ).addTo(subscriptions)

        // Shows an alert that is already active, using the fuel carried in the model, which need
        // not be this screen's fuel.
        viewModel.outputs.alreadyActiveAlert().subscribe(
            {
                updateFuelViews(it.fuelType, it.lowBalanceAlertAmount)
            },
            { jarvis.logError("error while updating other text data") }
        ).addTo(subscriptions)
    }

    /**
     * Logs one PaygLowBalanceAlertEvent per alert in the set it is given. The parameter shadows
     * the field, so the field is not changed.
     */
    private fun restoreAlertsList(lowBalanceAlertArrayList: HashSet<LowBalanceAlertDataModel>) {
        lowBalanceAlertArrayList.forEach {
            jarvis.logAnalyticsEvent(
                PaygLowBalanceAlertEvent(
                    amountFor(it.fuelType, it.lowBalanceAlertAmount),
                    amountFor(it.fuelType, it.lowBalanceAlertAmount)
                )
            )
        }
    }

    /**
     * Returns the amount unchanged for both fuels, so each event receives the same value in both
     * arguments.
     */
    private fun amountFor(fuelType: FuelType, lowBalanceAlertAmount: String) =
        when (fuelType) {
            FuelType.ELECTRICITY -> {
                lowBalanceAlertAmount
            }

            FuelType.GAS -> {
                lowBalanceAlertAmount
            }
        }

    private fun validateElectricityAmount(lowBalanceAlertAmount: String) {
        if (previousElectricityAmount != "") {
            if (previousElectricityAmount.toDouble() < lowBalanceAlertAmount.toDouble()) {
                errorView.setUpStyle("red")
                showErrorMessage(lowBalanceAlertAmount)
            } else {
                hideErrorView()
            }
        } else {
            errorView.setUpStyle("blue")
            showErrorMessage(lowBalanceAlertAmount)
        }
    }

    /**
     * Same rules as the electricity check, applied to previousGasAmount.
     */
    private fun validateGasAmount(lowBalanceAlertAmount: String) {
        if (previousGasAmount != "") {
            if (previousGasAmount.toDouble() < lowBalanceAlertAmount.toDouble()) {
                errorView.setUpStyle("red")
                showErrorMessage(lowBalanceAlertAmount)
            } else {
                hideErrorView()
            }
        } else {
            errorView.setUpStyle("blue")
            showErrorMessage(lowBalanceAlertAmount)
        }
    }

    private fun stripNonDigits(input: String): String {
        // \D matches every non-digit character, including a decimal point or a currency sign.
        return input.replace("\\D".toRegex(), "")
    }

    override fun onResume() {
        super.onResume()

        // Views and subscriptions are set up before loadFuelAlerts, so the output subscriptions
        // exist when the presenter is asked to load.
        setupScreen()
        setupInputListeners()
        setupOutputListeners()
        viewModel.inputs.loadFuelAlerts(fuelType, lowBalanceAlertArrayList, editMode, singleFuel, editSecondFuel)
        viewModel.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
