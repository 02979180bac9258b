/*
 * Shows the maintenance screen with an optional maintenance period taken from the fragment
 * arguments, plus a button that opens the website in a browser. Each resume first refreshes the
 * period text and then notifies the view model. On any resume after the first, the view model
 * emits a reset signal, which makes a BaseInitActivity host resubscribe. The reset subscription
 * and the button action are set up in onStart, and the subscription goes into the shared
 * subscriptions container.
 */
package com.fenbelix.edf.view.init.maintenance

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.edf.mobile.R
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.analytics.MaintenanceScreen
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.util2.IntentLauncher
import com.fenbelix.edf.view.init.BaseInitActivity
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_maintenance_mode.*

class MaintenanceModeFragment : BaseFragment<MaintenanceModeViewModel, ViewDataBinding>() {
    override val bindingLayout: Int = 0

    @Inject lateinit var intentUtils: IntentLauncher

    override val simpleLayout = R.layout.fragment_maintenance_mode

    override val screenEvent: MaintenanceScreen = MaintenanceScreen.maintenance

    override val viewModel: MaintenanceModeViewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(MaintenanceModeViewModel::class.java)
    }

    // Only a BaseInitActivity host reacts and any other host is ignored; a detached fragment makes
    // the !! check throw.
    private fun goToInitActivity() {
        val activity = activity!!
        if (activity is BaseInitActivity) {
            activity.resubscribe()
        }
    }

    override fun onResume() {
        super.onResume()
        // The period text is set before the view model can emit a reset for this resume.
        showMaintenanceTime()
        viewModel.onResume()
    }

    override fun onStart() {
        super.onStart()

        setupMyAccountButton()
        subscribeToReset()
    }

    private fun setupMyAccountButton() {
        // The tracking query parameters are appended as a raw suffix to the website link resource.
        val url = getString(R.string.edf_website_link) + "?utm_source=app&utm_medium=referral&utm_campaign=app_maintenance&utm_content=payg_maintenance_topup"

        myAccount
            .bindClickAction {
                jarvis.logAnalyticsEvent(ButtonClickEvent("maintenance", "visit myaccount"))
                intentUtils.openUrl(url, requireActivity())
            }
    }

    // Each reset signal is observed on the io scheduler, then goToInitActivity is posted back to
    // the UI thread; errors are only logged.
    private fun subscribeToReset() {
        viewModel.outputs
            .onResetActivity()
            .observeOn(schedulers.ioScheduler())
            .subscribe(
                { requireActivity().runOnUiThread { goToInitActivity() } },
                { e -> jarvis.logError("Error on resetting BaseInitActivity in Maintenance Screen", e) }
            )
            .addTo(subscriptions)
    }

    private fun showMaintenanceTime() {
        val maintenanceTime = arguments?.getString("maintenanceTime")
        // A missing or empty argument leaves the period text and middle note with the visibility
        // the layout gives them.
        if (!maintenanceTime.isNullOrEmpty()) {
            timePeriod.text = maintenanceTime

            middleNote.visibility = View.VISIBLE

            timePeriod.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
