/*
 * Shows a confirmation screen after fingerprint setup. When its continue button is tapped, it
 * either opens AfterLoginActivity and finishes the host activity or pops the back stack. The
 * choice comes from the source value in the fragment arguments, which callers build with
 * createAfterLoginArgs or createBackArgs. setup runs from onViewCreated, hides the action bar and
 * wires the button.
 */
package com.fenbelix.edf.view.login.biometrics.confirmation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.binding.AbstractChangeEmailSuccessBinding
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.base.FragmentHelper
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity
import com.fenbelix.edf.view.widget.EdfButtonView

class FingerprintConfirmationFragment : BaseFragment<ConfirmationViewModel, AbstractChangeEmailSuccessBinding>() {

    override val bindingLayout = R.layout.fragment_fingerprint_confirmation
    override val viewModel by lazy { ViewModelProviders.of(this, vmFactory).get(ConfirmationViewModel::class.java) }

    /**
     * Needs arguments to be set, or the !! throws NullPointerException; Bundle.getInt returns 0
     * for a missing key, which equals SOURCE_AFTER_LOGIN.
     */
    private fun getSource(): Int = arguments?.getInt(KEY_SOURCE)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun navigateAfterConfirmation() {
        // A source other than the two constants matches no branch, so the button then does
        // nothing.
        when (getSource()) {
            SOURCE_AFTER_LOGIN -> {
                activity?.let {
                    startActivity(Intent(it, AfterLoginActivity::class.java))
                    // Finishing the host activity keeps the user from returning to this screen
                    // with back.
                    it.finish()
                }
            }
            SOURCE_BACK -> {
                fragmentManager?.popBackStack()
            }
        }
    }

    private fun setup() {
        FragmentHelper.setActionBarVisible(this, false)
        FragmentHelper.configure(this)

        // view is non-null here because setup is only called from onViewCreated.
        view!!.findViewById<EdfButtonView>(ViewIds.continueButton).setOnClickListener {
            navigateAfterConfirmation()
        }
    }

    companion object {
        private const val KEY_SOURCE = "source"
        private const val SOURCE_AFTER_LOGIN = 0
        private const val SOURCE_BACK = 1

        fun createAfterLoginArgs(): Bundle {
            val extras = Bundle()
            extras.putInt(KEY_SOURCE, SOURCE_AFTER_LOGIN)
            return extras
        }

        fun createBackArgs(): Bundle {
            val extras = Bundle()
            extras.putInt(KEY_SOURCE, SOURCE_BACK)
            return extras
        }
    }
}
