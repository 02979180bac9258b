/*
 * Runs the biometrics preferences screen, where one switch turns fingerprint login on or off. Each
 * user tap on the switch starts the injected fingerprint flow: activation or deactivation. A
 * successful result updates the warning view and the stored flag in the view model, and a
 * cancelled result sets the switch back. Whenever the code itself sets the switch, it first
 * detaches the switch listener so that no flow starts. onResume restores the switch from the view
 * model and attaches the listener, while onPause detaches the listener and cancels any running
 * flow.
 */
package com.fenbelix.edf.view.secondarynav.preferences.biometricsprefs

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.binding.AbstractSwitchBinding
import com.fenbelix.edf.di.payment.login.FingerprintSettingsViewModel
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.view.login.biometrics.confirmation.FingerprintConfirmationFragment
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintFlow
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintResult as Result
import com.fenbelix.edf.view.widget.EdfErrorView
import javax.inject.Inject

class FingerprintSettingsFragment : BaseFragment<FingerprintSettingsViewModel, AbstractSwitchBinding>() {

    override val bindingLayout = R.layout.fragment_fingerprint_settings

    /**
     * Built lazily through vmFactory, so the view model is only looked up the first time it is
     * read.
     */
    override val viewModel: FingerprintSettingsViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(FingerprintSettingsViewModel::class.java)
    }

    @Inject
    lateinit var fingerprintFlow: FingerprintFlow

    /**
     * Runs after the user checks the switch. Success enables fingerprint and moves on to
     * confirmation. Cancel unchecks the switch again, and any other result leaves it checked.
     */
    private fun activateFingerprint() {
        fingerprintFlow.activate(requireActivity(), getString(R.string.biometric_activate)) {
            when (it) {
                Result.SUCCESS -> showWarningAndConfirm()
                Result.CANCEL -> toggleSwitch()
                else -> {
                }
            }
        }
    }

    /**
     * Mirror of activateFingerprint for an uncheck. Success hides the warning and stores false,
     * and cancel re-checks the switch.
     */
    private fun deactivateFingerprint() {
        fingerprintFlow.deactivate(requireActivity(), getString(R.string.biometric_deactivate)) {
            when (it) {
                Result.SUCCESS -> hideWarning()
                Result.CANCEL -> toggleSwitch()
                else -> {
                }
            }
        }
    }

    private fun showWarningAndConfirm() {
        val errorView = requireView().findViewById<EdfErrorView>(ViewIds.fingerprintInfo)
        errorView.visibility = View.VISIBLE
        errorView.setText(R.string.biometric_setting_warning)
        // The flag is stored before navigating away, so when the user comes back, onResume reads
        // true and keeps the switch on.
        viewModel.setFingerprintEnabled(true)
        findNavController().navigate(R.id.goToBiometricsConfirmation, FingerprintConfirmationFragment.createBackArgs())
    }

    private fun hideWarning() {
        val errorView = requireView().findViewById<EdfErrorView>(ViewIds.fingerprintInfo)
        errorView.visibility = View.GONE
        viewModel.setFingerprintEnabled(false)
    }

    // Puts the switch back when the fingerprint flow failed
    private fun toggleSwitch() {
        // The switch already shows the user's new state, so inverting it restores the old one. For
        // example, a user checks it (true), cancels, and it returns to false without a new flow.
        setSwitchChecked(!requireView().findViewById<SwitchCompat>(ViewIds.enableFingerprintSwitch).isChecked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar: Toolbar = requireView().findViewById(ViewIds.toolbar)
        toolbar.title = getString(R.string.preferences_biometrics)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        // Lets the toolbar's up button follow the navigation graph.
        NavigationUI.setupActionBarWithNavController(activity as AppCompatActivity, findNavController())
    }

    // Detaches the listener so that setting the state does not start a flow
    private fun setSwitchChecked(isChecked: Boolean) {
        val switch = requireView().findViewById<SwitchCompat>(ViewIds.enableFingerprintSwitch)
        switch.setOnCheckedChangeListener(null)
        requireView().findViewById<SwitchCompat>(ViewIds.enableFingerprintSwitch).isChecked = isChecked
        // The listener is attached again so that later taps by the user still start a flow.
        bindSwitchListener()
    }

    private fun bindSwitchListener() {
        val switch = requireView().findViewById<SwitchCompat>(ViewIds.enableFingerprintSwitch)
        // Fires only when the checked state actually changes. A checked state leads to activation
        // and an unchecked state leads to deactivation.
        switch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                activateFingerprint()
            } else {
                deactivateFingerprint()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaching here keeps state changes during the pause from starting a flow, and cancel
        // stops any prompt still open.
        requireView().findViewById<SwitchCompat>(ViewIds.enableFingerprintSwitch).setOnCheckedChangeListener(null)
        fingerprintFlow.cancel()
    }

    override fun onResume() {
        super.onResume()
        // This is where the listener is attached on each resume, because bindSwitchListener is
        // only called from setSwitchChecked and onPause removes it.
        setSwitchChecked(viewModel.isFingerprintEnabled)
        val switch = requireView().findViewById<SwitchCompat>(ViewIds.enableFingerprintSwitch)
        // Warning visibility follows the restored switch state: shown with its text when enabled,
        // gone when disabled.
        if (switch.isChecked) {
            val errorView = requireView().findViewById<EdfErrorView>(ViewIds.fingerprintInfo)
            errorView.visibility = View.VISIBLE
            errorView.setText(R.string.biometric_setting_warning)
        } else {
            val errorView = requireView().findViewById<EdfErrorView>(ViewIds.fingerprintInfo)
            errorView.visibility = View.GONE
        }
    }
}
