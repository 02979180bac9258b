/*
 * Shows a swipeable set of help or onboarding pages supplied as fragment arguments. It adds a page
 * indicator, per-page screen tracking and a replayed animation. onStart reads the arguments and
 * builds the pager, and onResume wires the skip text. Call-to-action events from the adapter
 * either open a URL in a custom tab or navigate back. A positive title argument selects help mode
 * with the toolbar and title; otherwise the skip text is shown instead of the divider.
 */
package com.fenbelix.edf.view.helppages

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.edf.mobile.R
import com.jakewharton.rxbinding2.view.clicks
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.base.FragmentHelper
import com.fenbelix.edf.ui.base.showHomeAsUp
import com.fenbelix.edf.binding.HelpPagerBindingBase
import com.fenbelix.edf.analytics.CustomWhatsNewScreen
import com.fenbelix.edf.analytics.HelpScreen
import com.fenbelix.edf.analytics.event.ButtonClickEvent2
import com.fenbelix.edf.util2.CustomTabsLauncher
import com.fenbelix.edf.view.helppages.model.HelpPageUiModel
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_help_pages.*

class HelpAndWhatsNewFragment : BaseFragment<HelpPagesViewModel, HelpPagerBindingBase>() {

    override val bindingLayout: Int
        get() = R.layout.fragment_help_pages

    override val viewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(HelpPagesViewModel::class.java)
    }
    override val screenEvent: HelpScreen = HelpScreen.help

    private lateinit var adapter: HelpPagesAdapter

    // Creates a new adapter and subscription each time it runs. A non-empty URL opens in a custom
    // tab, and a null or empty one leaves the screen by navigating up.
    private fun setupPager(list: List<HelpPageUiModel>) {
        adapter = HelpPagesAdapter(requireActivity(), list)

        adapter
            .ctaSubject
            .subscribe { url ->
                if (url.isNullOrEmpty().not()) CustomTabsLauncher.openCustomTab(
                    activity as Context,
                    url
                )
                else findNavController().navigateUp()
            }.addTo(subscriptions)

        binding.run {
            // Clearing first stops a repeated call from leaving an older page listener attached
            // alongside the new one.
            pager.clearOnPageChangeListeners()
            pager.adapter = adapter
            pageIndicator.let { indicator ->
                indicator.setViewPager(binding.pager)
            }

            pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Reports the zero-based page index, so the third page is tracked as
                    // "/whats-new/2".
                    trackScreen(CustomWhatsNewScreen("/whats-new/$position"))
                    // replay the animation whenever the page changes
                    binding.pager.findViewById<LottieAnimationView>(R.id.lottieAnimation)
                        ?.playAnimation()
                }
            })
        }
    }

    // When there are no arguments, the title, pager and indicator are all left unset.
    private fun readArguments() {
        arguments?.let { bundle ->

            // we need this to differentiate between onboarding pagers and help pagers
            if(bundle.getInt("title", R.string.help_read_electricity_meter_title)>0) {
                // With no title key the default resource id, which is positive, is used, so help
                // mode is the default. Only a zero or negative title selects onboarding mode.
                FragmentHelper.setToolbarVisible(this, true)
                showHomeAsUp(true)

                helpPageTitle.text = getString(
                    bundle.getInt(
                        "title",
                        R.string.help_read_electricity_meter_title
                    )
                )
            } else{
                binding.divider.visibility= View.GONE
                binding.titleText.visibility = View.VISIBLE
            }

            // The pages argument must hold an array of HelpPageUiModel; when it is absent, the
            // null result fails the cast to a list.
            val list =
                bundle.getParcelableArray("pages")?.toList() as List<HelpPageUiModel>

            setupPager(list)
            // A single page has nothing to swipe between, so its indicator is hidden.
            if (list.size == 1) binding.pageIndicator.visibility = View.GONE


        }
    }

    // A click on the skip text logs a skip button event with the localized skip label and then
    // navigates up.
    private fun setupInputListeners(){
        binding.titleText.clicks()
            .subscribe {
                jarvis.logAnalyticsEvent(
                    ButtonClickEvent2(
                        "skip",
                        getString(R.string.onboarding_skip)
                    )
                )
                findNavController().navigateUp()
            }.addTo(subscriptions)
    }

    override fun onResume() {
        super.onResume()
        setupInputListeners()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the fragment rebuilds the adapter and pager from
        // the same arguments.
        readArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showMenuCloseButton()
    }
}
