/*
 * A screen where the user picks how often electricity and gas smart meter readings are taken, then
 * saves after a consent dialog. View model outputs decide which meter sections show, which row
 * each list starts on, eligibility, the refresh indicator and whether save is enabled. Each list's
 * adapter reports the picked row's text back, and the fragment turns that text into an
 * UpdateFrequency for the view model. Listeners are added to the base class's subscriptions in
 * onResume, while the save button's look and screen tracking are set up once per view in
 * onViewCreated. Saving runs from the save button to the consent dialog to onSaveClicked, then
 * saveCompleted goes back.
 */
package com.fenbelix.edf.view.secondarynav.preferences.smartmeterprefs

import android.app.AlertDialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.fenbelix.edf.analytics.SmartMeterPreferencesScreen
import com.fenbelix.edf.smartmeter.options.SmartMeterFrequencyAdapter
import com.fenbelix.edf.smartmeter.preferences.SmartMeterPreferencesViewModel
import com.fenbelix.edf.smartmeter.update.frequency.SmartMeterUpdateFrequencyValues
import com.fenbelix.edf.smartmeter.update.frequency.UpdateFrequency
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.ui.base.opacity
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_smart_meter_prefs_layout.*

class SmartMeterPreferencesFragment : BaseFragment<SmartMeterPreferencesViewModel, ViewDataBinding>() {
    override val bindingLayout: Int
        get() = bindingLayoutId

    override val simpleLayout: Int?
        get() = layoutId

    // Built on first access through the base class's vmFactory and scoped to this fragment, so the
    // same instance is reused while the fragment lives.
    override val viewModel: SmartMeterPreferencesViewModel by lazy {
        ViewModelProviders.of(this, vmFactory)[SmartMeterPreferencesViewModel::class.java]
    }

    // Electricity and gas each get their own adapter instance, so their selections and subjects
    // never mix.
    private val elecMeterAdapter: SmartMeterFrequencyAdapter by lazy {
        SmartMeterFrequencyAdapter()
    }

    private val gasMeterAdapter: SmartMeterFrequencyAdapter by lazy {
        SmartMeterFrequencyAdapter()
    }

    // Starts false and changes only through setEligible. The error helpers read it, so errors stay
    // hidden until the view model reports eligibility.
    private var isEligible = false

    private var bindingLayoutId: Int = 0
    private val layoutId = R.layout.fragment_smart_meter_prefs_layout

    // Subscriptions are made before viewModel.onResume() is called, so the fragment is already
    // listening when the view model starts its work.
    override fun onResume() {
        super.onResume()
        setupInputListeners()
        setupOutputListeners()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once per view creation rather than on every resume, so returning to the screen is
        // not tracked again.
        trackScreen(SmartMeterPreferencesScreen.smartMeterPreferences)
        setupViews()
    }

    private fun setupInputListeners() {
        bindClickAction(smartMeterFrequencySaveButton) {
            showConsentDialog()
        }

        // Toggles the electricity list open or closed and swaps the button label. Visibility is
        // changed before publishSummary, so the summary handler reads the new state when it checks
        // elecRecyclerView.isVisible.
        bindClickAction(changeButtonElec) {
            if (elecRecyclerView.isVisible) {
                elecRecyclerView.visibility = View.GONE
                changeButtonElec.text = getString(R.string.change)
            } else {
                elecRecyclerView.visibility = View.VISIBLE
                changeButtonElec.text = getString(R.string.close_text)
            }
            elecMeterAdapter.publishSummary()
        }

        // Same toggle for the gas list; showGasError reads gasRecyclerView.isVisible after it
        // changes.
        bindClickAction(changeButtonGas) {
            if (gasRecyclerView.isVisible) {
                gasRecyclerView.visibility = View.GONE
                changeButtonGas.text = getString(R.string.change)
            } else {
                gasRecyclerView.visibility = View.VISIBLE
                changeButtonGas.text = getString(R.string.close_text)
            }
            gasMeterAdapter.publishSummary()
        }
    }

    private fun setupOutputListeners() {

        viewModel.outputs.electricityLayoutVisible
            .subscribe(::setElectricityLayoutVisibility)
            .addTo(subscriptions)

        viewModel.outputs.gasLayoutVisible
            .subscribe(::setGasLayoutVisibility)
            .addTo(subscriptions)

        viewModel.outputs.frequencyValues
            .subscribe(::setUpItemStates)
            .addTo(subscriptions)

        viewModel.outputs.energyHubEligible
            .subscribe {
                setEligible(it)
            }
            .addTo(subscriptions)

        viewModel.outputs.saveCompleted
            .subscribe {
                // Puts the button into its loading state, then leaves the screen through the
                // activity's back handling.
                smartMeterFrequencySaveButton.startLoading()
                activity?.onBackPressed()
            }
            .addTo(subscriptions)

        viewModel.outputs.refreshing()
            .subscribe {
                // The progress bar is faded with opacity rather than hidden, so it keeps its space
                // in the layout.
                progressBar.opacity(if (it) 1f else 0f)
            }
            .addTo(subscriptions)

        // Shows the picked row's text and maps it back to an enum. Any text other than the two
        // matched strings, including "Every month" or anything unexpected, becomes MONTHLY; for
        // example "Every 30 minutes" gives HALF_HOURLY.
        elecMeterAdapter.selectedItemSubject.subscribe {
            defaultElec.text = it
            val result = when (it) {
                "Every day" -> UpdateFrequency.DAILY
                "Every 30 minutes" -> UpdateFrequency.HALF_HOURLY
                else -> UpdateFrequency.MONTHLY
            }
            viewModel.inputs.onElectricityFrequencySelected(result)
        }.addTo(subscriptions)

        gasMeterAdapter.selectedItemSubject.subscribe {
            defaultGas.text = it
            val result = when (it) {
                "Every day" -> UpdateFrequency.DAILY
                "Every 30 minutes" -> UpdateFrequency.HALF_HOURLY
                else -> UpdateFrequency.MONTHLY
            }
            viewModel.inputs.onGasFrequencySelected(result)
        }.addTo(subscriptions)

        // The summary goes to showElecError, which decides whether the electricity error is shown.
        elecMeterAdapter.summarySubject.subscribe {
            showElecError(it)
        }.addTo(subscriptions)

        gasMeterAdapter.summarySubject.subscribe {
            showGasError(it)
        }.addTo(subscriptions)

        // Only the electricity adapter's checked state drives the button here.
        // observeSaveButtonEnabled below sets the same property, so the last value from either
        // stream wins.
        elecMeterAdapter.checkedSubject.subscribe {
            smartMeterFrequencySaveButton.isEnabled = it
        }.addTo(subscriptions)

        viewModel.observeSaveButtonEnabled().subscribe {
            smartMeterFrequencySaveButton.isEnabled = it
        }.addTo(subscriptions)
    }

    // On each true emission the layout manager and adapter are attached again. False hides the
    // whole electricity section.
    private fun setElectricityLayoutVisibility(isVisible: Boolean) {
        if (isVisible) {
            change_view_elec.visibility = View.VISIBLE
            val manager = LinearLayoutManager(context, RecyclerView.VERTICAL,
                    false)
            elecRecyclerView.apply {
                layoutManager = manager
                adapter = elecMeterAdapter
            }
        } else {
            change_view_elec.visibility = View.GONE
        }
    }

    private fun setGasLayoutVisibility(isVisible: Boolean) {
        if (isVisible) {
            change_view_gas.visibility = View.VISIBLE
            val manager = LinearLayoutManager(context, RecyclerView.VERTICAL,
                    false)
            gasRecyclerView.apply {
                layoutManager = manager
                adapter = gasMeterAdapter
            }
        } else {
            change_view_gas.visibility = View.GONE
        }
    }

    // Positions must follow the adapter's row order: 0 half-hourly, 1 daily, 2 monthly. The when
    // is exhaustive over UpdateFrequency, so adding a value breaks compilation here until an index
    // is chosen.
    private fun setUpItemStates(smartMeterUpdateFrequencyValues: SmartMeterUpdateFrequencyValues) {
        val electricityIndex = when (smartMeterUpdateFrequencyValues.electricityFrequency) {
            UpdateFrequency.HALF_HOURLY -> 0
            UpdateFrequency.DAILY -> 1
            UpdateFrequency.MONTHLY -> 2
        }
        val gasIndex = when (smartMeterUpdateFrequencyValues.gasFrequency) {
            UpdateFrequency.HALF_HOURLY -> 0
            UpdateFrequency.DAILY -> 1
            UpdateFrequency.MONTHLY -> 2
        }
        elecMeterAdapter.selectPosition(electricityIndex)
        gasMeterAdapter.selectPosition(gasIndex)
    }

    // Sets the save button's label and its orange custom-progress style. The click handler is
    // bound later, in onResume.
    private fun setupViews() {
        setupNavigation()
        smartMeterFrequencySaveButton.setButtonType(R.string.smart_meter_preferences_save_button_text,
                buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS)
    }

    private fun showConsentDialog() {

        // The whole title is bolded: the span runs from 0 to the full length of the same string
        // resource.
        val str = SpannableStringBuilder(resources.getString(R.string.smart_data_consent))
        str.setSpan(StyleSpan(Typeface.BOLD), 0, resources.getString(R.string.smart_data_consent).length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // OK shows the button's progress background, asks the view model to save, then closes the
        // dialog. Cancel, or dismissing the dialog because it is cancelable, closes it without
        // saving.
        val builder = AlertDialog.Builder(context, R.style.AlertDialogCustom)
        builder.setTitle(str)
                .setMessage(getString(R.string.smart_data_consent_message))
                .setCancelable(true)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    smartMeterFrequencySaveButton.showProgressBackground()
                    viewModel.inputs.onSaveClicked()
                    dialog.cancel()

                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.cancel()
                }

        val alert = builder.create()
        alert.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The error is shown only when the summary is "Every day" or "Every month", the electricity
    // list is open and the user is eligible. For example, "Every day" with the list open and
    // isEligible true shows it, while "Every 30 minutes" or a null summary hides it. The text is
    // set the same in both branches.
    private fun showElecError(summary: String?) {
        if (summary != "Every day" && summary != "Every month") {
            smartMeterPrefsFragmentLayoutElectricityErrorView.text = getString(R.string.error_smart)
            smartMeterPrefsFragmentLayoutElectricityErrorView.visibility = View.GONE
        } else {
            smartMeterPrefsFragmentLayoutElectricityErrorView.text = getString(R.string.error_smart)
            smartMeterPrefsFragmentLayoutElectricityErrorView.visibility =
                    if (elecRecyclerView.isVisible && isEligible) View.VISIBLE else View.GONE
        }
    }

    // Same rule as showElecError, but for the gas summary, list and error view.
    private fun showGasError(summary: String?) {
        if (summary != "Every day" && summary != "Every month") {
            smartMeterPrefsFragmentLayoutGasErrorView.text = getString(R.string.error_smart)
            smartMeterPrefsFragmentLayoutGasErrorView.visibility = View.GONE
        } else {
            smartMeterPrefsFragmentLayoutGasErrorView.text = getString(R.string.error_smart)
            smartMeterPrefsFragmentLayoutGasErrorView.visibility =
                    if (gasRecyclerView.isVisible && isEligible) View.VISIBLE else View.GONE
        }
    }

    // Only stores the flag and does not refresh the error views. The new value takes effect the
    // next time an adapter publishes a summary.
    fun setEligible(isEligible: Boolean) {
        this.isEligible = isEligible
    }

}
