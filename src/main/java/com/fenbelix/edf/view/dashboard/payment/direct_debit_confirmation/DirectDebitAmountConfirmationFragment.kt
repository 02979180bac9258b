/*
 * Shows a direct debit amount confirmation screen whose only action is a button that returns to
 * the previous destination. The fragment plugs into BaseFragment by overriding its view model,
 * analytics screen event and layout, then wires the button once the view exists.
 */
package com.fenbelix.edf.view.dashboard.payment.direct_debit_confirmation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.edf.mobile.R
import com.fenbelix.edf.binding.DirectDebitConfirmationBindingBase
import com.fenbelix.edf.analytics.BillAndPayScreen
import com.fenbelix.edf.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_direct_debit_amount_confirmation.*

class DirectDebitAmountConfirmationFragment : BaseFragment<DirectDebitAmountConfirmationViewModel, DirectDebitConfirmationBindingBase>() {

    // `by lazy` delays the factory lookup until first use, so vmFactory is read then and not while
    // the fragment is being constructed.
    override val viewModel by lazy { ViewModelProviders.of(this, vmFactory).get(DirectDebitAmountConfirmationViewModel::class.java) }
    override val screenEvent = BillAndPayScreen.cashCheque
    override val bindingLayout = R.layout.fragment_direct_debit_amount_confirmation

    // This must run after the layout is inflated, because confirmationButton is a synthetic view
    // lookup; that is why onViewCreated calls it.
    private fun setupInputListeners() {
        bindClickAction(confirmationButton) {
            // Pops back to the previous screen instead of moving forward to a new destination.
            findNavController().navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInputListeners()
    }
}
