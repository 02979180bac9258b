/*
 * Collects a prepaid top-up amount for one fuel, shows that fuel's balance and the running total,
 * then moves on either to card payment or to a second copy of this screen for the other fuel.
 * onViewCreated reads the fuel, the balance values and any accounts already chosen from the
 * arguments. onResume then fills the views, wires the inputs that send digit-only amounts to the
 * presenter, and subscribes to presenter outputs that update the UI or navigate. The fuel, balance
 * values and accounts list are shared by all of these steps. The accounts list grows when the
 * other fuel is added, is replaced on confirm, and is passed on in each navigation bundle.
 */
package com.fenbelix.edf.view.payg.paygpage.adhoctopup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.edf.mobile.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.analytics.PaygTopUpScreen
import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.h.fuel.FuelSelection
import com.fenbelix.edf.h.fuel.TopUpPresenter
import com.fenbelix.edf.util2.toVisibility
import com.fenbelix.edf.view.widget.EdfButtonView
import com.fenbelix.edf.view.widget.PaygMultiToggleStateView
import androidx.navigation.NavOptions
import io.reactivex.rxkotlin.addTo
import java.util.Locale

class TopUpFragment: BaseFragment<TopUpPresenter, ViewDataBinding>() {

	private val layoutId: Int = R.layout.fragment_top_up

	override val simpleLayout: Int? get() = layoutId
	override val bindingLayout: Int get() = 0

	override val viewModel by lazy { ViewModelProviders.of(this, vmFactory).get(TopUpPresenter::class.java) }

	private val navController by lazy { androidx.navigation.Navigation.findNavController(requireActivity(), R.id.content_fragment) }

	/**
	 * Replaced in onViewCreated, where any argument other than "Electricity" selects GAS.
	 */
	private var fuelType: FuelType = FuelType.ELECTRICITY
	private var adapterViewValues: BalanceViewValues? = null
	/**
	 * Accounts already chosen on an earlier copy of this screen for the other fuel. While it is
	 * empty the screen works as single fuel: the add-other-fuel button shows and the total uses
	 * the single-fuel text.
	 */
	private var accounts: ArrayList<Account> = arrayListOf()

	/**
	 * Views, input listeners and output subscriptions are all set up before the presenter's
	 * setPaymentAmounts and onResume are called. Every resume runs this whole setup again.
	 */
	override fun onResume() {
		super.onResume()
		setupViews()
		setupInputListeners()
		setupOutputListeners()
		viewModel.inputs.setPaymentAmounts(fuelType, adapterViewValues)

		viewModel.onResume()

		trackScreenFor(fuelType)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The fuelType argument is required, because a missing value fails the cast to String.
		val fuelTypeString = arguments?.getString("fuelType") as String
		fuelType = if (fuelTypeString == "Electricity" ) FuelType.ELECTRICITY else FuelType.GAS
		adapterViewValues = arguments?.getParcelable("adapter view values")
		// A missing list is treated as empty, meaning no other fuel has been chosen yet.
		accounts = arguments?.getParcelableArrayList<Account>("top up amount payment list") ?: arrayListOf()
	}

	private fun setupInputListeners() {
		// Removing the watcher before adding it keeps only one copy attached when onResume runs
		// again.
		requireView().findViewById<TextInputEditText>(ViewIds.topUpAmountEditText).removeTextChangedListener(amountWatcher)
		requireView().findViewById<TextInputEditText>(ViewIds.topUpAmountEditText).addTextChangedListener(amountWatcher)

		requireView().findViewById<TextInputEditText>(ViewIds.topUpAmountEditText).setOnFocusChangeListener { view, hasFocus ->
			if (hasFocus) {
				requireView().findViewById<TextInputLayout>(ViewIds.topUpAmountInput).hint = getString(R.string.top_up_enter_amount)
			} else {
				if (!hasFocus) {
					requireView().findViewById<TextInputLayout>(ViewIds.topUpAmountInput).hint = getString(R.string.top_up_enter_whole_pound_amount)
				}
			}
		}

		val selectedAmountSubscription = requireView().findViewById<PaygMultiToggleStateView>(ViewIds.topUpAmountToggle)
			.selectedItemPublishSubject
			.observeOn(schedulers.ui())
			.hide()
			.subscribe { selectedAmount ->
				requireView().findViewById<TextInputEditText>(ViewIds.topUpAmountEditText).apply {
					setText("")
					clearFocus()
				}
				hideKeyboard()
				viewModel.inputs.onInputChanged(sanitizeAmount(selectedAmount))
			}
		selectedAmountSubscription.addTo(subscriptions)

		// The presenter's reply arrives through observeNavigateToOtherFuelTopUp.
		requireView().findViewById<EdfButtonView>(ViewIds.addTopUpFuelButton).bindClickAction {
			viewModel.inputs.emitTopUpAccount(fuelType)
		}

		// The presenter's reply arrives through observeConfirmTopUp with the final account list.
		requireView().findViewById<EdfButtonView>(ViewIds.confirmTopUpButton).bindClickAction {
			viewModel.inputs.addTopUpAccounts(accounts, fuelType)
		}
	}

	private val amountWatcher = object : TextWatcher {
		override fun afterTextChanged(editable: Editable?) {}
		override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

		// Every edit is rewritten as the formatted amount. For example, typing "5" after "£1"
		// gives "£15", which becomes the digits "15", is sent to the presenter and is shown again
		// with the prefix. The cursor goes to the digit count plus one, which is the end when the
		// prefix is one character. Typing also resets the preset toggles, so a typed amount and a
		// preset are never both selected.
		override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
			// Detached while the text is rewritten so the change does not re-enter this watcher
			requireView().findViewById<TextInputEditText>(ViewIds.topUpAmountEditText).removeTextChangedListener(this)

			val sanitizedString = sanitizeAmount(sequence.toString())
			viewModel.inputs.onInputChanged(sanitizedString)
			if (sanitizedString.isNotEmpty() ) {
				requireView().findViewById<TextInputEditText>(ViewIds.topUpAmountEditText).apply {
					setText(getString(R.string.top_up_details_pound_prefix, sanitizedString))
					setSelection(sanitizedString.length + 1)
				}
				requireView().findViewById<PaygMultiToggleStateView>(ViewIds.topUpAmountToggle).resetAllButtons()
			} else {
				// Clearing leaves the toggles as they are, so a selected preset stays selected.
				requireView().findViewById<TextInputEditText>(ViewIds.topUpAmountEditText).apply {
					setText("")
				}
			}
			requireView().findViewById<TextInputEditText>(ViewIds.topUpAmountEditText).addTextChangedListener(this)
		}
	}

	// Keeps only the digits of the entered amount
	private fun sanitizeAmount(amountString: String) = Regex("\\D").replace(amountString, "")

	private fun setupOutputListeners() {
		// Only true shows the error; false and null both clear it.
		val showErrorDisposable = viewModel.outputs.observeShowInputError().subscribe {
			if (it == true) {
				requireView().findViewById<TextInputLayout>(ViewIds.topUpAmountInput).error = getString(R.string.top_up_amount_text_view_error_message)
				requireView().findViewById<TextInputLayout>(ViewIds.topUpAmountInput).setHintTextAppearance(R.style.Hint_Red)
			} else {
				requireView().findViewById<TextInputLayout>(ViewIds.topUpAmountInput).error = ""
				requireView().findViewById<TextInputLayout>(ViewIds.topUpAmountInput).setHintTextAppearance(R.style.Hint)
			}
		}
		showErrorDisposable.addTo(subscriptions)

		val inputValueDisposable = viewModel.outputs.observeInputValue().subscribe {
			// Setting the text runs the watcher, which sanitizes and reformats the value with the
			// pound prefix.
			requireView().findViewById<TextInputEditText>(ViewIds.topUpAmountEditText).setText(it)
		}
		inputValueDisposable.addTo(subscriptions)

		val resetTogglesDisposable = viewModel.outputs.observeResetToggles().subscribe {
			requireView().findViewById<PaygMultiToggleStateView>(ViewIds.topUpAmountToggle).resetAllButtons()
		}
		resetTogglesDisposable.addTo(subscriptions)

		// With a list present, the first account's amount is cut to whole pounds before it is
		// added. For example, "20.50" and a typed "15" show a total of 35, and a non-numeric
		// amount counts as 0.
		val topUpTotalDisposable = viewModel.outputs.observeTopUpAmountString().subscribe {
			requireView().findViewById<TextView>(ViewIds.topUpTotalValue).text = androidx.core.text.HtmlCompat.fromHtml(
				if (accounts.isEmpty()) {
					getString(R.string.top_up_total_value_single_fuel, it, getString(fuelType.titleRes).toLowerCase(Locale.UK))
				} else {
					getString(R.string.top_up_total_value_double_fuel,
						(accounts.first().paymentAmount!!.toFloat().toInt() + (it.toIntOrNull() ?: 0)).toString(),
						accounts.first().paymentAmount!!.toFloat().toInt().toString(),
						if (fuelType == FuelType.ELECTRICITY) "Gas".toLowerCase(Locale.UK) else "Electricity".toLowerCase(Locale.UK),
						it,
						getString(fuelType.titleRes).toLowerCase(Locale.UK))
				}
				, 0
			)
		}
		topUpTotalDisposable.addTo(subscriptions)

		val enableButtonsDisposable = viewModel.outputs.observeEnableButtons().subscribe {
			requireView().findViewById<EdfButtonView>(ViewIds.confirmTopUpButton).isEnabled = it
			requireView().findViewById<EdfButtonView>(ViewIds.addTopUpFuelButton).isEnabled = it
		}
		enableButtonsDisposable.addTo(subscriptions)

		val balanceStringDisposable = viewModel.outputs.observeBalanceString().subscribe {
			val fuel = getString(fuelType.titleRes).toLowerCase(Locale.UK)
			requireView().findViewById<TextView>(ViewIds.balanceTextView).text =
				getString(R.string.top_up_your_fuel_balance_is, fuel, it)
		}
		balanceStringDisposable.addTo(subscriptions)

		val balanceTimeDisposable = viewModel.outputs.observeBalanceTimeString().subscribe {
			requireView().findViewById<TextView>(ViewIds.balance_updated_text_view).text = it
		}
		balanceTimeDisposable.addTo(subscriptions)

		// The emitted account for this fuel is appended before the list is passed to the other
		// fuel's screen.
		val navigateToOtherFuelDisposable = viewModel.outputs.observeNavigateToOtherFuelTopUp().subscribe {
			accounts.add(it)
			navigateFor(FuelSelection.DualFuel)
		}
		navigateToOtherFuelDisposable.addTo(subscriptions)

		val hideBalanceDisposable = viewModel.outputs.observeHideBalanceView().subscribe {
			requireView().findViewById<LinearLayout>(ViewIds.balanceContainer).visibility = View.GONE
		}
		hideBalanceDisposable.addTo(subscriptions)

		val hideAddOtherFuelDisposable = viewModel.outputs.observeHideAddOtherFuelButton().subscribe {
			requireView().findViewById<EdfButtonView>(ViewIds.addTopUpFuelButton).visibility = View.GONE
		}
		hideAddOtherFuelDisposable.addTo(subscriptions)

		// The presenter's list replaces the local one and is then sent to the payment screen.
		val confirmTopUpDisposable = viewModel.outputs.observeConfirmTopUp().subscribe {
			jarvis.logAnalyticsEvent(ButtonClickEvent("making a payment", "top up payment"))
			accounts = it
			navigateFor(FuelSelection.SingleFuel)
		}
		confirmTopUpDisposable.addTo(subscriptions)
	}

	private fun setupViews() {
		setupNavigation()
		requireView().findViewById<Toolbar>(ViewIds.toolbar).apply {
			title = getString(R.string.top_up_toolbar_title)
		}
		requireView().findViewById<EdfButtonView>(ViewIds.addTopUpFuelButton).text = getString(R.string.top_up_add_fuel, when (fuelType) {
			FuelType.ELECTRICITY -> "Gas".toLowerCase(Locale.UK)
			FuelType.GAS -> "Electricity".toLowerCase(Locale.UK)
		})

		requireView().findViewById<TextView>(ViewIds.fuelTypeTitle).apply {
			text = getString(fuelType.titleRes)
			setCompoundDrawablesWithIntrinsicBounds(fuelType.iconRes, 0, 0, 0)
		}

		// Visibility follows whether the accounts list is empty, so the second fuel screen cannot
		// add a third.
		requireView().findViewById<EdfButtonView>(ViewIds.addTopUpFuelButton).visibility = accounts.isEmpty().toVisibility()

		requireView().findViewById<TextInputLayout>(ViewIds.topUpAmountInput).setErrorTextAppearance(R.style.error_appearance)
	}

	private fun trackScreenFor(fuelType: FuelType) = when (fuelType) {
		FuelType.ELECTRICITY -> trackScreen(PaygTopUpScreen.electricityTopUp)
		FuelType.GAS -> trackScreen(PaygTopUpScreen.gasTopUp)
	}

	private fun navigateWithBundle(@IdRes idRes: Int, bundle: Bundle? = null, navOptions: NavOptions? = null) {
		navController.navigate(idRes, bundle, navOptions)
	}

	/**
	 * SingleFuel goes on to card management with the final list. DualFuel opens this screen again
	 * for the other fuel, carrying the list collected so far.
	 */
	private fun navigateFor(input: FuelSelection) = when(input) {
		is FuelSelection.SingleFuel -> {
			val bundle = Bundle().apply {
				putParcelableArrayList("topupList", accounts)

				if (accounts.size == 2) {
					// Two accounts are sent as one combined amount with its pence kept, so "10.75"
					// and "20.50" give "31.25".
					putString("paymentAmount", accounts[0].paymentAmount!!.toBigDecimal().add(accounts[1].paymentAmount!!.toBigDecimal()).toPlainString())

				} else if (accounts.size == 1) {
					// With a single account its amount is passed as it is. With no accounts the
					// paymentAmount key is left out.
					putString("paymentAmount", accounts[0].paymentAmount)
				}
					// These flags are set whatever the account count, and they mark the payment as
					// a one-off top-up with no auto top-up list.
					putBoolean("displayCVV", true)
					putBoolean("isTopup", true)
					putParcelableArrayList("autoTopupList", arrayListOf())
					putBoolean("isAutoTopup", false)
			}
			navigateWithBundle(R.id.goToManageCardsFromTopUp, bundle)
		}
		is FuelSelection.DualFuel -> navigateWithBundle(
			R.id.goToTopUpFromTopUp, Bundle().apply {
				// Continues with the other fuel
				putString("fuelType", if (fuelType == FuelType.ELECTRICITY) "Gas" else "Electricity")
				// The same balance values and the growing list go forward, so the second screen
				// can build the combined total and confirm both accounts.
				putParcelable("adapter view values", adapterViewValues)
				putParcelableArrayList("top up amount payment list", accounts)
			}
		)
	}
}
