/*
 * Shows the help screen: FAQ sections, FAQ search, chat, complaint and contact entry points. Each
 * onResume wires view clicks and search input to HelpViewModel, logging analytics events through
 * jarvis, and then subscribes to the view model's outputs. Those outputs drive navigation, custom
 * tabs and list binding. All Rx subscriptions join the shared subscriptions collection. Both
 * listener setups run before viewModel.onResume, so its outputs are already observed when it is
 * called.
 */
package com.fenbelix.edf.view.dashboard.help

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.content.Context
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation.findNavController
import com.edf.mobile.R
import com.jakewharton.rxbinding2.view.clicks
import com.fenbelix.edf.analytics.CustomHelpScreen
import com.fenbelix.edf.analytics.HelpScreen
import com.fenbelix.edf.analytics.event.ButtonClickEvent
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.binding.SearchListBinding
import com.fenbelix.edf.util2.CustomTabsLauncher
import com.fenbelix.edf.util2.IntentLauncher
import com.fenbelix.edf.view.dashboard.help.contact.ContactOptions
import com.fenbelix.edf.view.dashboard.help.faq.model.FaqSectionModel
import com.fenbelix.edf.view.dashboard.help.faq.model.FaqUiModel
import com.fenbelix.edf.view.dashboard.help.faq.section.FaqSearchAdapter
import com.fenbelix.edf.view.dashboard.help.faq.section.FaqSectionAdapter
import com.fenbelix.edf.view.widget.EdfToolbarView
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_help.*
import kotlinx.android.synthetic.main.fragment_help.view.*
import java.util.Locale

class HelpFragment : BaseFragment<HelpViewModel, SearchListBinding>() {
    /**
     * Set in onViewCreated, which runs before onResume wires the contact-supervisor click that
     * uses it.
     */
    private lateinit var intentUtils: IntentLauncher

    /** Opens the chat options */
    @Inject
    lateinit var helpChatHandler: ContactOptions

    /**
     * Both adapters live as long as the fragment and are reused across resumes, so their click
     * streams are subscribed again on each onResume.
     */
    private val sectionsAdapter = FaqSectionAdapter()
    private val searchAdapter = FaqSearchAdapter()
    override val viewModel by lazy { ViewModelProviders.of(this, vmFactory).get(HelpViewModel::class.java) }

    override val bindingLayout = R.layout.fragment_help
    override val screenEvent = HelpScreen.help

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // context!! throws if the fragment is not attached at this point.
        intentUtils = IntentLauncher(context!!)
    }

    override fun onResume() {
        super.onResume()
        // setOnClickListener calls replace earlier listeners, but each clicks() subscription is
        // added to subscriptions on every resume.
        setupInputListeners()
        setupOutputListeners()
        viewModel.onResume()
    }

    private fun navigateToFaqDetail(faq: FaqUiModel) {
        val bundle = Bundle()
        bundle.putParcelable("faq", faq)

        // Navigation goes through the activity's content_fragment host rather than this fragment's
        // own controller.
        findNavController(requireActivity(), R.id.content_fragment).navigate(
            R.id.goToFaqDetailFragmentFromDashboardFragment,
            bundle
        )
    }

    /**
     * title is a string resource id, and category is the path built by buildHelpUrl. The list is
     * turned into an array because the Bundle stores Parcelable arrays.
     */
    private fun navigateToFaqSection(title: Int, faqs: List<FaqUiModel>, category: String) {
        val bundle = Bundle()
        bundle.putInt("title", title)
        bundle.putString("category", category)
        bundle.putParcelableArray("faqs", faqs.toTypedArray())

        findNavController(requireActivity(), R.id.content_fragment).navigate(
            R.id.goToFaqSectionFromDashboard,
            bundle
        )
    }

    private fun setupInputListeners() {
        chatButton.setOnClickListener {
            jarvis.logAnalyticsEvent(ButtonClickEvent("live chat",chatButton.text.toString()))
            viewModel.showChatDialog()
        }

        binding.bottomLayout.searchSmsChatButton.clicks().subscribe {
            val smsButton = binding.bottomLayout.searchSmsChatButton
            jarvis.logAnalyticsEvent(ButtonClickEvent("sms chat",smsButton.text.toString()))
            viewModel.showChatDialog()
        }.addTo(subscriptions)

        binding.titleText.clicks().subscribe {
            jarvis.logAnalyticsEvent(ButtonClickEvent("make complaint",binding.titleText.text.toString()))
            viewModel.loadCustomerType()
        }.addTo(subscriptions)

        binding.headerText.clicks().subscribe {
            val helpDett = binding.headerText.text.toString()
            jarvis.logAnalyticsEvent(ButtonClickEvent("contact details",helpDett))
            findNavController(requireActivity(), R.id.content_fragment).navigate(
                R.id.goToContactsFragmentFromDashboardFragment
            )
        }.addTo(subscriptions)

        // Focus turns the search into full-screen mode by hiding the activity toolbar and its
        // container and showing frameContainer. Losing focus restores them and clears the query
        // without submitting it.
        binding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                trackScreen(HelpScreen.helpSearch)
                requireActivity().findViewById<EdfToolbarView>(R.id.edfToolbar).visibility = View.GONE
                requireActivity().findViewById<FrameLayout>(R.id.toolbar_container).visibility = View.GONE
                binding.frameContainer.visibility = View.VISIBLE
            } else {
                requireActivity().findViewById<EdfToolbarView>(R.id.edfToolbar).visibility = View.VISIBLE
                requireActivity().findViewById<FrameLayout>(R.id.toolbar_container).visibility = View.VISIBLE
                binding.frameContainer.visibility = View.GONE
                binding.searchView.setQuery("", false)
            }
        }

        sectionsAdapter.sectionClicks.subscribe { sectionModel ->
            viewModel.loadFaqSection(sectionModel)
        }.addTo(subscriptions)

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Every text change, including deletions, runs a new search. Returning false leaves
            // the SearchView's default handling in place.
            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.searchFaqs(newText)
                return false
            }

            override fun onQueryTextSubmit(query: String) = false
        })

        searchAdapter.itemClicks.subscribe {
            viewModel.openFaq(it)
        }.addTo(subscriptions)

        // With zero results and a query longer than two characters (for example "bil"), the bottom
        // layout offering SMS chat is shown. With zero results and a shorter query (for example
        // "bi"), both the bottom layout and the list are hidden. A null or non-zero count shows
        // the list.
        searchAdapter.countChanges.subscribe {
            if (it != null && it == 0) {
                if (binding.searchView.query.length > 2) {
                    binding.bottomLayout.visibility = View.VISIBLE
                } else {
                    binding.bottomLayout.visibility = View.GONE
                    binding.primaryRecycler.visibility = View.GONE
                }
            } else {
                binding.bottomLayout.visibility = View.GONE
                binding.primaryRecycler.visibility = View.VISIBLE
            }
        }.addTo(subscriptions)
    }

    private fun setupOutputListeners() {
        viewModel.outputs.observeSetupUi().subscribe {
            showFaqSections(it)
        }.addTo(subscriptions)

        viewModel.outputs.observeChatDialog().subscribe {
            trackScreen(HelpScreen.sendMessageEnterMessage)
            helpChatHandler.showContactOptions(requireContext())
        }.addTo(subscriptions)

        // A null value is ignored, and only "RESI" and "SME" open a custom tab, each with its own
        // complaint URL string. Any other value does nothing. The cast throws if the fragment is
        // detached.
        viewModel.outputs.observeMakeComplaint().subscribe { url ->
            url?.let {
                when (url) {
                    "RESI" -> CustomTabsLauncher.openCustomTab(activity as Context, getString(R.string.customer_complaint_url_resi))
                    "SME" -> CustomTabsLauncher.openCustomTab(activity as Context, getString(R.string.customer_complaint_url_sme))
                }
            }
        }.addTo(subscriptions)

        // it.first is the section title resource and it.second its FAQs. The derived path serves
        // both as the tracked screen name and as the category passed to the section screen.
        viewModel.outputs.observeFaqSection().subscribe {
            val category = buildHelpUrl(it.first)
            trackScreen(CustomHelpScreen(category))
            navigateToFaqSection(it.first, it.second, category)
        }.addTo(subscriptions)

        // Search results replace the list's adapter with the search adapter.
        viewModel.outputs.observeSearchResults().subscribe {
            trackScreen(HelpScreen.helpSearchResults)
            // The adapter is attached first, so that binding variable 6 hands it the search
            // results; executePendingBindings applies them at once.
            binding.primaryRecycler.adapter = searchAdapter
            binding.setVariable(6, it)
            binding.executePendingBindings()
        }.addTo(subscriptions)

        viewModel.outputs.observeFaqDetail().subscribe {
            navigateToFaqDetail(it)
        }.addTo(subscriptions)

        viewModel.outputs.observeVersionText().subscribe {
            binding.footerText.text = it
        }.addTo(subscriptions)

        // The link target comes from the view model at click time, and intentUtils opens it.
        btnContactSupervisor.setOnClickListener {
            intentUtils.openUrl(viewModel.getHelpUrl())
        }
    }

    private fun showFaqSections(sections: List<FaqSectionModel>) {
        // Binding variable 5 receives the section list before the adapter is attached to the list.
        binding.setVariable(5, sections)
        binding.secondaryRecycler.adapter = sectionsAdapter
    }

    /**
     * Only spaces become dashes, and the string is lower-cased with the UK locale. For example,
     * "Billing and Payments" becomes "/help/billing-and-payments". Other punctuation is kept as it
     * is.
     */
    private fun buildHelpUrl(title: Int): String {
        val titleString = getString(title)
        val dashedTitle = titleString.replace(" ", "-")
        return "/help/${dashedTitle.toLowerCase(Locale.UK)}"
    }
}
