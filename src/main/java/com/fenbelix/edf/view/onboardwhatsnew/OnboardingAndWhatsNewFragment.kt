/*
 * Runs an onboarding or what's-new walkthrough in a ViewPager, driven by the presenter's output
 * streams. onStart subscribes to those outputs and then reads the arguments, which pick the page
 * type, PAYG status and payment method and ask the presenter to load pages. Each pages emission
 * rebuilds the adapter and installs a callback, so page buttons feed back into the presenter and
 * log analytics. Later emissions update button states on existing pages, move to the next page,
 * raise a notification-settings dialog, toggle a progress animation or close the screen. pageType
 * and whatsNewPaymentType, set from the arguments, decide which screens and clicks are tracked.
 */
package com.fenbelix.edf.view.onboardwhatsnew

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.edf.mobile.R
import com.jakewharton.rxbinding2.view.clicks
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.analytics.WhatsNewOnboardingScreen
import com.fenbelix.edf.analytics.event.ButtonClickEvent2
import com.fenbelix.edf.bills.mapping.PaymentMethod
import com.fenbelix.edf.onboarding.OnboardingAndWhatsNewCallback
import com.fenbelix.edf.onboarding.OnboardingAndWhatsNewPresenter
import com.fenbelix.edf.onboarding.OnboardingPagerAdapter
import com.fenbelix.edf.h.onboarding.OnboardingAndWhatsNewModel
import com.fenbelix.edf.h.onboarding.OnboardingPaygStatus
import com.fenbelix.edf.h.onboarding.PageType
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.ui.base.showOrHide
import io.reactivex.rxkotlin.addTo
import me.relex.circleindicator.CircleIndicator

class OnboardingAndWhatsNewFragment :
        BaseFragment<OnboardingAndWhatsNewPresenter, ViewDataBinding>() {
    /**
     * Assigned on every pages emission in setupPager. The button-state and next-page handlers read
     * it, so they throw if they run before the first pages list has arrived.
     */
    private lateinit var adapter: OnboardingPagerAdapter

    /**
     * Starts as UNKNOWN and is replaced from the "whats_new_cc_or_dd" argument. Only DD and CC
     * lead to a page-1 screen track or a button event in onWhatsNewAction; any other value, null
     * included, logs nothing.
     */
    private var whatsNewPaymentType: PaymentMethod? = PaymentMethod.UNKNOWN

    /**
     * -1 means nothing is pending. The dialog's OK button stores its page here, and the next
     * setupPager jumps to that page, reports onDoneClicked for it and resets the field. For
     * example, OK on page 4 sets 4, so the next pager built opens on page 4.
     */
    private var pendingPosition = -1

    /**
     * Holds the label string, not the enum, and defaults to the what's-new label. Screen tracking
     * and skip logging compare against it by string equality.
     */
    private var pageType = PageType.PAGE_TYPE_WHATS_NEW.label

    private var dialogShown = false

    override val simpleLayout: Int? = R.layout.fragment_onboarding_and_whats_new_fragment

    /**
     * Obtained through the fragment's ViewModelProvider, so the same presenter instance is kept
     * across configuration changes instead of being recreated.
     */
    override val viewModel: OnboardingAndWhatsNewPresenter by lazy {
        ViewModelProviders
                .of(this, vmFactory)
                .get(OnboardingAndWhatsNewPresenter::class.java)
    }

    override val screenEvent: WhatsNewOnboardingScreen = WhatsNewOnboardingScreen.whatsNewAndOnboarding

    override val bindingLayout: Int = 0

    override fun onResume() {
        super.onResume()
        // onStart's outputs are still live on the first resume; a pause without a stop cleared them.
        if (subscriptions.size() == 0) subscribeToOutputs()
        bindSkipButton()
    }

    override fun onStart() {
        super.onStart()
        // Outputs are subscribed before readArguments starts the page load, so the pages emission
        // from that load has a listener waiting.
        subscribeToOutputs()
        readArguments()
    }

    override fun onStop() {
        super.onStop()
        // Forwards the stop to the presenter after the base class has handled it.
        viewModel.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showMenuCloseButton()
    }

    private fun subscribeToOutputs() {
        viewModel.outputs
                .observeAdapterPages()
                .subscribe {
                    // A new emission replaces the whole pager rather than patching the existing
                    // adapter.
                    setupPager(it)
                    adapter.setCallback(createNavigator())
                    // A single page gets no dots and no skip button; the toolbar is shown again,
                    // reversing what readArguments hid.
                    if(it.size == 1) {
                        hidePageIndicator()
                        showToolbarHideSkip()
                    }
                }
                .addTo(subscriptions)

        viewModel.outputs
                .observeWhatsNewActionButtonState()
                .subscribe {
                    // Changes the button of one already-built page, picked by
                    // actionButtonPagePosition, in the current adapter.
                    adapter.updatePage(it.actionButtonPagePosition, it.actionButtonState, it.actionButtonTextRes, it.buttonActionType )
                }
                .addTo(subscriptions)

        viewModel.outputs
                .observeOnboardingActionButtonState()
                .subscribe {
                    adapter.updatePage(it.actionButtonPagePosition, it.actionButtonState, it.actionButtonTextRes, it.buttonActionType )
                }
                .addTo(subscriptions)

        viewModel.outputs
                .observeNotificationPermissionDialog()
                .subscribe {
                    showNotificationPrompt(it)
                }
                .addTo(subscriptions)

        viewModel.outputs
                .observeNavigateToNextAdapterPage()
                .subscribe {
                    val pager = requireView().findViewById<ViewPager>(ViewIds.pager)
                    // Bounds check: with 3 pages and currentItem 2, 2 + 1 < 3 is false, so on the
                    // last page the request is ignored.
                    if (pager.currentItem + 1 < adapter.count) {
                        // The adapter is refreshed before the move so the updated page content is
                        // shown.
                        adapter.notifyDataSetChanged()
                        pager.currentItem = pager.currentItem + 1
                    }
                }
                .addTo(subscriptions)

        viewModel
                .outputs
                .observeCloseOnboardingWhatsNew()
                .subscribe {
                    // Pops this destination off the navigation stack, the same exit used by skip
                    // and onFinish.
                    findNavController().navigateUp()
                }
                .addTo(subscriptions)

        // Shows the progress animation while the presenter reports true and hides it otherwise.
        viewModel.outputs
                .refreshing()
                .subscribe { isRefreshing: Boolean ->
                    requireView().findViewById<LottieAnimationView>(ViewIds.progressBar).showOrHide(isRefreshing)
                }
                .addTo(subscriptions)
    }

    private fun setupPager(pages: List<OnboardingAndWhatsNewModel>) {
        // The adapter gets its own mutable copy of the emitted list.
        adapter = OnboardingPagerAdapter(requireContext(), pages.toMutableList())
        val pager = requireView().findViewById<ViewPager>(ViewIds.pager)
        // Each page load adds the listener below again, so the earlier one goes first.
        pager.clearOnPageChangeListeners()
        pager.adapter = adapter

        // Bound after the adapter is set, so the indicator counts the new pages.
        requireView().findViewById<CircleIndicator>(ViewIds.pageIndicator)
                .setViewPager(requireView().findViewById(ViewIds.pager))

        // Resumes the page the user was on before opening notification settings and reports it as
        // done there.
        if(pendingPosition != -1) {
            pager.currentItem = pendingPosition
            viewModel.inputs.onDoneClicked(pendingPosition)
            pendingPosition = -1
        }

        // Tracks the selected page and restarts its animation
        pager.addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(pos: Int) {
                // Page 0 is tracked as "/onboarding/0" or "/whats-new/0". Page 1 is tracked only
                // for what's new with DD or CC. Page 4 is tracked only for onboarding, as the
                // push-notification screen. All other pages and combinations track nothing.
                when (pos) {
                    0 -> {
                        if(pageType == PageType.PAGE_TYPE_ONBOARDING.label) {
                            trackScreen(
                                WhatsNewOnboardingScreen("/onboarding/" + pos)
                            )
                        } else {
                            if (pageType == PageType.PAGE_TYPE_WHATS_NEW.label) {
                                trackScreen(WhatsNewOnboardingScreen("/whats-new/" + pos))
                            }
                        }
                    }
                    1 -> {
                        if(pageType == PageType.PAGE_TYPE_WHATS_NEW.label) {
                            when (whatsNewPaymentType) {
                                PaymentMethod.DD -> trackScreen(WhatsNewOnboardingScreen.billGeneratedWhatsNew)
                                PaymentMethod.CC -> trackScreen(WhatsNewOnboardingScreen.billGeneratedPaymentDueWhatsNew)
                                else -> {}
                            }
                        }
                    }
                    2 -> {
                        if(pageType == PageType.PAGE_TYPE_ONBOARDING.label) {
                        } else {
                            if (pageType == PageType.PAGE_TYPE_WHATS_NEW.label) {
                            }
                        }
                    }
                    3 -> {
                        if(pageType == PageType.PAGE_TYPE_ONBOARDING.label) {
                        } else {
                            if (pageType == PageType.PAGE_TYPE_WHATS_NEW.label) {
                            }
                        }
                    }
                    4 -> {
                        if (pageType == PageType.PAGE_TYPE_ONBOARDING.label) {
                            trackScreen(WhatsNewOnboardingScreen(WhatsNewOnboardingScreen.pushNotificationOnboarding.route))
                        } else {
                            if (pageType == PageType.PAGE_TYPE_WHATS_NEW.label) {
                            }
                        }
                    }
                    5 -> {
                        if(pageType == PageType.PAGE_TYPE_ONBOARDING.label) {
                        } else {
                            if (pageType == PageType.PAGE_TYPE_WHATS_NEW.label) {
                            }
                        }
                    }
                    6 -> {
                        if (pageType == PageType.PAGE_TYPE_ONBOARDING.label) {
                        } else {
                            if (pageType == PageType.PAGE_TYPE_WHATS_NEW.label) {
                            }
                        }
                    }
                }
                // Null-safe because a page may contain no animation view.
                val currentView = pager.findViewById<LottieAnimationView>(R.id.lottieAnimation)
                currentView?.playAnimation()
            }
        })
    }


    private fun readArguments() {
        // With no arguments nothing is loaded and the views keep their layout defaults.
        arguments?.let {
            // Hide toolbar
            requireView().findViewById<View>(ViewIds.toolbarContainer).visibility = View.GONE
            requireView().findViewById<TextView>(ViewIds.skipButton).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.onboardingAndWhatsNewTitle).visibility = View.GONE
             // A missing type key falls back to the what's-new label.
             pageType = it.getString("onboard_whatsnew_type", PageType.PAGE_TYPE_WHATS_NEW.label)

            val onboardingPaygStatus = it.getString("onboarding_payg_account_status", OnboardingPaygStatus.ONBOARDING_NOT_PAYG.label)
            // A code that fromCode cannot map falls back to NOT_PAYG, so the presenter always gets
            // a status.
            val onboardingPaygAccountState = OnboardingPaygStatus.fromCode(onboardingPaygStatus) ?: OnboardingPaygStatus.ONBOARDING_NOT_PAYG
            whatsNewPaymentType = PaymentMethod.fromCode(it.getString("whats_new_cc_or_dd", PaymentMethod.UNKNOWN.code))

            // The resulting pages arrive through observeAdapterPages, which builds the pager.
            viewModel.loadPagesForType(pageType, onboardingPaygAccountState)
        }
    }

    private fun createNavigator(): OnboardingAndWhatsNewCallback {
        // Bridges page button taps from the adapter to presenter inputs, analytics and navigation.
        return object: OnboardingAndWhatsNewCallback() {
            override fun onLinkAction(navigateTo: String) {
            }

            override fun onWhatsNewAction(position: Int) {
                // The presenter is told first, then the click is logged under the DD or CC route.
                viewModel.inputs.onDoneCloseClicked(position)
                when (whatsNewPaymentType) {
                    PaymentMethod.DD -> {
                        jarvis.logAnalyticsEvent(
                            ButtonClickEvent2(
                                WhatsNewOnboardingScreen.turnOnBillGeneratedNotifications.route,
                                WhatsNewOnboardingScreen.turnOnNotifications.route
                            )
                        )
                    }
                    PaymentMethod.CC -> {
                        jarvis.logAnalyticsEvent(
                            ButtonClickEvent2(
                                WhatsNewOnboardingScreen.turnOnBillGeneratedPaymentDueNotifications.route,
                                WhatsNewOnboardingScreen.turnOnNotifications.route
                            )
                        )
                    }
                    else -> {}
                }
            }

            /**
             * Qualified with the fragment because the call is made from inside the anonymous
             * callback object.
             */
            override fun onFinish() { this@OnboardingAndWhatsNewFragment.findNavController().navigateUp() }

            override fun onOnboardingAction(position: Int) {
                // Onboarding logs a single route and does not depend on payment type.
                viewModel.inputs.onDoneClicked(position)
                jarvis.logAnalyticsEvent(ButtonClickEvent2(
                    WhatsNewOnboardingScreen.turnOnOnboardingNotifications.route,
                    WhatsNewOnboardingScreen.turnOnNotifications.route
                ))
            }
        }
    }

    private fun bindSkipButton() {
        requireView().findViewById<TextView>(ViewIds.skipButton)
                .clicks()
                .subscribe {
                    // Only the onboarding label logs "onboarding skip"; any other pageType is
                    // logged as "whats new skip". After logging, the screen closes.
                    if (pageType == PageType.PAGE_TYPE_ONBOARDING.label) {
                        jarvis.logAnalyticsEvent(
                            ButtonClickEvent2(
                                buttonJourney = "onboarding skip",
                                buttonText = getString(R.string.onboarding_skip)
                            )
                        )
                    } else {
                        jarvis.logAnalyticsEvent(
                            ButtonClickEvent2(
                                buttonJourney = "whats new skip",
                                buttonText = getString(R.string.onboarding_skip)
                            )
                        )
                    }
                    findNavController().navigateUp()
                }
                .addTo(subscriptions)
    }

    private fun showNotificationPrompt(position: Int) {
        // A single prompt request can arrive more than once. This flag keeps it to one dialog at
        // a time.
        if (!dialogShown) {
            // The builder uses the host activity, so the dialog belongs to that window.
            AlertDialog.Builder(activity)
                .setTitle(R.string.activate_notifications_dialog_title)
                .setMessage(R.string.activate_notifications_message)
                .setPositiveButton(R.string.ok) { dialog, id ->
                    val intent = Intent()
                    // The same action string as Settings.ACTION_APP_NOTIFICATION_SETTINGS,
                    // combined with the package extra, opens this app's notification settings.
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    val packageName = activity?.application?.packageName
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    startActivity(intent)
                    // Saved so the pager can return to this page once it is rebuilt.
                    pendingPosition = position
                    dialogShown = false
                }
                .setNegativeButton(R.string.dont_allow){ dialog, id ->
                    dialog.dismiss()
                    dialogShown = false
                }
                .setOnDismissListener {
                    // Cleared however the dialog is closed so a later request can prompt again.
                    dialogShown = false
                }
                .show()
            // Set after show() so repeated emissions are ignored until the dialog is closed.
            dialogShown = true
        }
    }

    /**
     * Undoes the toolbar and skip visibility set in readArguments, for the single-page case.
     */
    private fun showToolbarHideSkip() {
        requireView().findViewById<View>(ViewIds.toolbarContainer).visibility = View.VISIBLE
        requireView().findViewById<TextView>(ViewIds.skipButton).visibility = View.GONE
    }

    private fun hidePageIndicator() {
        // Removed from layout entirely, not just made invisible.
        requireView().findViewById<CircleIndicator>(ViewIds.pageIndicator).visibility = View.GONE
    }
}
