/*
 * Shows the change-bank-details screen with a single contact option that switches between WhatsApp
 * and a phone call. On each resume it subscribes to the customer-care view model's streams, wires
 * the contact tap, then asks the view model to check WhatsApp availability. The availability
 * stream rewrites the option's label, icon and heading. The action streams log an analytics click
 * and then open WhatsApp or the dialer through IntentLauncher. intentUtils is created in
 * onViewCreated, which runs before any resume, so the handlers can use it.
 */
package com.fenbelix.edf.view.changebankdetailsInfo

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.analytics.ChangeBankDetailsScreen
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.cardpayment2.customercare.CustomerCareViewModel
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.util2.IntentLauncher
import io.reactivex.rxkotlin.addTo

class ChangeBankDetailsFragment : BaseFragment<CustomerCareViewModel, ViewDataBinding>() {
    private val layoutId = R.layout.fragment_change_bank_details
    /**
     * Stays 0. The layout itself is supplied through simpleLayout.
     */
    private var bindingLayoutId: Int = 0
    override val bindingLayout: Int get() = bindingLayoutId
    override val screenEvent: Screen = ChangeBankDetailsScreen.changeBankDetails
    override val simpleLayout: Int?
        get() = layoutId

    /**
     * Scoped to this fragment and created on first access.
     */
    override val viewModel: CustomerCareViewModel by lazy {
        ViewModelProvider(this, vmFactory).get(CustomerCareViewModel::class.java)
    }
    /**
     * Accessing this before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var intentUtils: IntentLauncher

    override fun onResume() {
        super.onResume()
        // Listeners are attached before the availability check is triggered, so a result emitted
        // by the check has a subscriber.
        setupOutputListeners()
        setupInputListeners()
        viewModel.onCheckWhatsAppAvailability(requireContext())
    }

    private fun setupOutputListeners() {
        viewModel.observeShowCallOrWhatsApp()
            .subscribe {
                // When true, the option shows WhatsApp text, icon and heading, and the detail text
                // is hidden. When false, it shows call text, icon and heading, and the detail text
                // is visible.
                if (it) {
                    requireView().findViewById<TextView>(ViewIds.callOrWhatsApp).text =
                        getString(R.string.whats_app_text)
                    requireView().findViewById<AppCompatImageView>(ViewIds.callOrWhatsAppIcon)
                        .setImageResource(R.drawable.ic_whatsapp)
                    requireView().findViewById<TextView>(ViewIds.whatsAppOrCallHeading).text =
                        getString(R.string.whats_app_text_heading)
                    // GONE also removes the text's space from the layout.
                    requireView().findViewById<TextView>(ViewIds.detailText)
                        .apply { visibility = TextView.GONE }
                } else {
                    requireView().findViewById<TextView>(ViewIds.callOrWhatsApp).text =
                        getString(R.string.call_us)
                    requireView().findViewById<AppCompatImageView>(ViewIds.callOrWhatsAppIcon)
                        .setImageResource(R.drawable.ic_call)
                    requireView().findViewById<TextView>(ViewIds.whatsAppOrCallHeading).text =
                        getString(R.string.heading_bank_detail_second)
                    requireView().findViewById<TextView>(ViewIds.detailText)
                        .apply { visibility = TextView.VISIBLE }
                }
            }
            .addTo(subscriptions)

        viewModel.observeOpenEdfWhatsAppForCustomer()
            .subscribe {
                jarvis.logAnalyticsEvent(
                    ButtonClickEvent(
                        "change bank details",
                        "message us on whatsapp"
                    )
                )
                // The emitted value is passed unchanged to openWhatsApp.
                intentUtils.openWhatsApp(it, requireContext())
            }.addTo(subscriptions)

        viewModel.observeMakeCallToEdfCustomerCare()
            .subscribe {
                jarvis.logAnalyticsEvent(
                    ButtonClickEvent(
                        "change bank details",
                        "call us"
                    )
                )
                // The number comes from a string resource. The emitted value is not used.
                intentUtils.dialPhone(getString(R.string.calling_number))
            }
            .addTo(subscriptions)
    }

    private fun setupInputListeners() {
        // The tap is forwarded to the view model together with a context. Opening WhatsApp or the
        // dialer happens in the stream handlers set up above.
        requireView().findViewById<LinearLayout>(ViewIds.contactModeLayout).bindClickAction {
            viewModel.onWhatsAppClicked(requireContext())
        }

    }

    private fun setupToolbar() {
        setupNavigation()
        // Runs after setupNavigation, and the toolbar title is set to the blank string resource.
        requireView().findViewById<Toolbar>(ViewIds.toolbar).apply {
            title = getString(R.string.blank)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Needs a context, so it is created here, before onResume registers the handlers that use
        // it.
        intentUtils = IntentLauncher(requireContext())
    }

}
