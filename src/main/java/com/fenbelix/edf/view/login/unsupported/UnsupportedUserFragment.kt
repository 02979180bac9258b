/*
 * Shows a warning screen to a user whose account the app can't serve, and picks the heading,
 * message and visible views from the fragment arguments. On each resume, readArguments reads the
 * arguments, sets the action button label, then calls one of three show methods by payment type,
 * each of which records the matching analytics screen in currentScreen. The action button either
 * goes back or asks the view model to log out. A completed logout arrives through logoutEvents,
 * and goToMain then starts MainActivity.
 */
package com.fenbelix.edf.view.login.unsupported

import android.content.Intent
import android.net.Uri
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import com.edf.mobile.R
import com.fenbelix.edf.binding.UnsupportedUserBindingBase
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.analytics.UnsupportedUserScreen
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.base.FragmentHelper
import com.fenbelix.edf.view.main.MainActivity
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_unsupported_user.*

/**
 * UnsupportedUserFragment hosts the warning screen with specific error message
 * depends on the payment account type
 */
class UnsupportedUserFragment : BaseFragment<UnsupportedUserViewModel, UnsupportedUserBindingBase>() {

    override val bindingLayout: Int = R.layout.fragment_unsupported_user

    // Only the value "premise" changes the output, in showUnknownPayType; a missing value becomes
    // "login".
    private var source: String? = null

    // Chooses between the two Pay-As-You-Go layouts; Bundle.getBoolean gives false for an absent
    // key, so no key means the layout without a smart meter.
    private var smartMeter = false

    private var payTypeCode: String? = null
    // Holds the button's localized label, not a code: both the label and the click action compare
    // it to string resources, so a value matching neither keeps the layout's text and makes clicks
    // do nothing.
    var ctaCode: String? = null
        private set

    // Each payment-type branch sets this to the analytics screen that fits the message it shows.
    private var currentScreen: UnsupportedUserScreen = UnsupportedUserScreen.unsupported

    // Taken once from currentScreen when the fragment is created
    override val screenEvent: Screen = currentScreen

    // Created on first access, so vmFactory must be ready before the view model is first used.
    override val viewModel: UnsupportedUserViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(UnsupportedUserViewModel::class.java)
    }

    /**
     * To go to the Main screen
     */
    private fun goToMain() {
        startActivity(Intent(activity, MainActivity::class.java))
        // Finishing the host activity means pressing back in MainActivity does not return to this
        // screen.
        activity?.finish()
    }

    /**
     * To open the web link in a browser
     */
    private fun openWebsite() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.edf_website_link))))
    }

    /**
     * To show the generic unsupported account message.
     */
    private fun showGenericMessage() {
        // Both Pay-As-You-Go views are hidden and the message view is shown, because an earlier
        // layout may have left them the other way round.
        movingToEdf.isVisible = false
        noPaygAccount.isVisible = false
        unsupportedUserMessage.isVisible = true
        unsupportedMainHeadingText.text = getString(R.string.unsupported_account_generic_header)
        unsupportedUserMessage.text = getString(R.string.unsupported_account_generic_message)
    }

    /**
     * To show the message for a Pay-As-You-Go account,
     * with a smart meter or without one.
     */
    private fun showPaygMessage() {
        currentScreen = UnsupportedUserScreen.unsupportedPayg
        // With a smart meter the text message is shown; without one, movingToEdf and noPaygAccount
        // are shown instead and the message view is hidden.
        if (smartMeter) {
            movingToEdf.isVisible = false
            noPaygAccount.isVisible = false
            unsupportedUserMessage.isVisible = true
            unsupportedUserMessage.text = getString(R.string.un_supported_text)
            unsupportedMainHeadingText.text = getString(R.string.un_supported_smart_meter)
        } else {
            movingToEdf.isVisible = true
            noPaygAccount.isVisible = true
            unsupportedUserMessage.isVisible = false
            unsupportedMainHeadingText.text = getString(R.string.unsupported_account_generic_header)
        }
    }

    /**
     * To show the message for a Prepay account.
     */
    private fun showPrepayMessage() {
        currentScreen = UnsupportedUserScreen.unsupportedPrepayment
        movingToEdf.isVisible = false
        noPaygAccount.isVisible = false
        unsupportedUserMessage.isVisible = true
        unsupportedMainHeadingText.text = getString(R.string.unsupported_account_prepay_header)
        unsupportedUserMessage.text = getString(R.string.unsupported_account_prepay_message)
    }

    /**
     * deal with the arguments to show the right error message,
     * either specific one related to the type of account as a Pay-As-You-Go
     * or a generic one.
     */
    private fun readArguments() {
        FragmentHelper.inject(this)
        val args = arguments
        // Without arguments the fields keep their last values; on a first resume ctaCode stays
        // null, so no label is set and clicking the button does nothing.
        if (args != null) {
            source = args.getString("") ?: "login"
            smartMeter = args.getBoolean("smartMeter")
            // A missing code falls back to UNKNOWN, so the when below sends it to
            // showUnknownPayType.
            payTypeCode = args.getString("payTypeCode") ?: PaymentTypeIdUi.UNKNOWN.code
            // Defaults to the OK label, which makes the button go back.
            ctaCode = args.getString("cta code") ?: getString(R.string.ok)
        }
        applyImageMargins()
        // The comparison uses the same localized strings as setupInputListeners, so the label set
        // here matches the action taken on click.
        if (ctaCode == getString(R.string.ok)) {
            val okButton = logoutOrOkButton
            okButton.text = getString(R.string.ok)
        } else if (ctaCode == getString(R.string.unsupported_account_log_out_button_text)) {
            val logoutButton = logoutOrOkButton
            logoutButton.text = getString(R.string.unsupported_account_log_out_button_text)
        }

        // A code matching none of the three leaves the views and currentScreen as they were.
        when (payTypeCode) {
            PaymentTypeIdUi.PAY_AS_YOU_GO.code -> showPaygMessage()
            PaymentTypeIdUi.PREPAY.code -> showPrepayMessage()
            PaymentTypeIdUi.UNKNOWN.code -> showUnknownPayType()
        }
    }

    /**
     * apply margins of the animation view
     */
    private fun applyImageMargins() {
        // Fresh params with full width and wrapped height replace the ones the view had.
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // getDimension returns pixels as a float and toInt truncates, e.g. 12.75 px becomes 12;
        // left and right margins are equal, top and bottom are zero.
        params.setMargins(resources.getDimension(R.dimen.grid_semi_small).toInt(), 0, resources.getDimension(R.dimen.grid_semi_small).toInt(), 0)
        binding.animationView.layoutParams = params
    }

    /**
     * show the flows with error messages for the unknown payment type
     */
    private fun showUnknownPayType() {
        currentScreen = UnsupportedUserScreen.unsupported
        // Only a "premise" source gets the movingToEdf layout with the premise-contract heading;
        // any other source, including the "login" default, gets the generic message.
        if (source == "premise") {
            movingToEdf.isVisible = true
            noPaygAccount.isVisible = true
            unsupportedUserMessage.isVisible = false
            unsupportedMainHeadingText.text = getString(R.string.un_supported_premise_contract)
        } else {
            showGenericMessage()
        }
    }

    /**
     * act on the interactions
     */
    private fun setupInputListeners() {
        val accountButton = goToMyAccountButton
        accountButton.bindClickAction {
            openWebsite()
        }
        val actionButton = logoutOrOkButton
        actionButton.bindClickAction {
            // ctaCode is read at click time, so the action follows the label from the latest
            // readArguments. Log out only starts the logout, and leaving the screen waits for
            // logoutEvents.
            when (ctaCode) {
                getString(R.string.ok) -> activity?.onBackPressed()
                getString(R.string.unsupported_account_log_out_button_text) -> viewModel.inputs.logout()
            }
        }
    }

    /**
     * navigates to the main page after logging out
     */
    private fun setupOutputListeners() {
        // A failed logout never reaches this error handler, because the view model only logs it
        // and emits nothing.
        val disposable = viewModel.outputs.logoutEvents().subscribe(
                {
                    goToMain()
                },
                {
                    jarvis.logError("Error while logging user off")
                }
        )
        disposable.addTo(subscriptions)
    }

    override fun onResume() {
        super.onResume()
        readArguments()
        // Outputs are subscribed before the click handlers are bound, because the logout events
        // come from a PublishSubject that does not replay an event sent with no subscriber.
        setupOutputListeners()
        setupInputListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
