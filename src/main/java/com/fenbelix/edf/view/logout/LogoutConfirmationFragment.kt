/*
 * Shows the logout confirmation screen and turns its two buttons into actions. Logout logs an
 * analytics event and asks the view model to log out. Cancel logs an event and goes back. When the
 * view model's logout stream emits, the fragment opts out of notifications, starts MainActivity
 * and finishes the current activity. All wiring happens in onResume, and the output subscription
 * is added to the fragment's subscriptions container.
 */
package com.fenbelix.edf.view.logout

import android.content.Intent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.edf.mobile.R
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.analytics.LogoutScreen
import com.fenbelix.edf.cardpayment2.logout.LogoutViewModel
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.view.main.MainActivity
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_logout_confirmation.*

class LogoutConfirmationFragment : BaseFragment<LogoutViewModel, ViewDataBinding>() {

    override val screenEvent = LogoutScreen.logoutWarning

    override val viewModel: LogoutViewModel by lazy {
        ViewModelProviders.of(this, vmFactory)[LogoutViewModel::class.java]
    }

    // No data binding layout; the screen is inflated from the simple layout instead
    override val bindingLayout: Int = 0

    // This layout id is inflated because bindingLayout is 0.
    override val simpleLayout: Int? = R.layout.fragment_logout_confirmation

    private fun setupInputListeners() {
        logoutButton.bindClickAction {
            jarvis.logAnalyticsEvent(ButtonClickEvent("logout", "logout"))
            viewModel.performLogout()
        }

        cancelButton.bindClickAction {
            jarvis.logAnalyticsEvent(ButtonClickEvent("logout", "cancel"))
            requireActivity().onBackPressed()
        }
    }

    private fun setupOutputListeners() {
        viewModel.outputs.getLogoutStream()
            .subscribe {
                // Runs before the activity is finished, while the view model is still reachable
                // from this screen.
                viewModel.optOutOfNotification()
                startActivity(Intent(requireActivity(), MainActivity::class.java))
                requireActivity().finish()
            }.addTo(subscriptions)
    }

    override fun onResume() {
        super.onResume()
        // The logout stream is subscribed before the buttons are bound, so an emission caused by a
        // click already has a subscriber.
        setupOutputListeners()
        setupInputListeners()
    }
}
