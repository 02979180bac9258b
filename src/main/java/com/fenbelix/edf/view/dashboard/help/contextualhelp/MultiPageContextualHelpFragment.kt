/*
 * Shows a pager of help pages for a HelpPageTopic taken from the fragment arguments. On resume it
 * subscribes to the view model's pages output and requests the pages for that topic. setupUi then
 * builds a HelpPagesAdapter, sends its call-to-action URLs to a custom tab, and attaches the pager
 * and circle indicator.
 */
package com.fenbelix.edf.view.dashboard.help.contextualhelp

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.edf.mobile.R
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.dashboard.help.HelpPageTopic
import com.fenbelix.edf.dashboard.help.HelpPagesViewModel
import com.fenbelix.edf.util2.CustomTabsLauncher
import com.fenbelix.edf.view.helppages.HelpPagesAdapter
import com.fenbelix.edf.view.helppages.model.HelpPageUiModel
import me.relex.circleindicator.CircleIndicator

class MultiPageContextualHelpFragment : BaseFragment<HelpPagesViewModel, ViewDataBinding>() {
    override val simpleLayout = R.layout.fragment_help_pages

    override val bindingLayout = 0

    override val viewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(HelpPagesViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close button is shown as soon as the view exists, before any pages arrive.
        showMenuCloseButton()
    }

    override fun onResume() {
        super.onResume()
        // The key is read on every resume rather than once at view creation. A missing or unknown
        // key skips the request.
        arguments?.getString("multipage contextual help type argument key")?.let { key ->
            HelpPageTopic.fromKey(key)?.let { topic ->
                setupOutputListeners()
                requestPages(topic)
            }
        }
        setupOutputListeners()
    }

    private fun setupOutputListeners() {
        viewModel.outputs.pages()
            .subscribe(::setupUi).also { subscriptions.add(it) }
    }

    private fun requestPages(helpPageTopic: HelpPageTopic) {
        viewModel.inputs.showPages(helpPageTopic)
    }

    /**
     * Assigned in setupUi before it is read. Each pages emission replaces it with a new adapter.
     */
    private lateinit var adapter: HelpPagesAdapter

    /**
     * Populates the UI in this fragment with the properties of the contextual help.
     */
    private fun setupUi(uiModels: List<HelpPageUiModel>) {
        // Hide the title text view
        requireView().findViewById<TextView>(R.id.helpPageTitle).visibility = View.GONE
        // Each adapter's ctaSubject gets its own subscription, which opens the clicked URL and is
        // kept in subscriptions.
        adapter = HelpPagesAdapter(requireActivity(), uiModels)
        adapter.ctaSubject.subscribe { url ->
            CustomTabsLauncher.openCustomTab(activity as Context, url)
        }.also { subscriptions.add(it) }

        // The qualified this is needed because, inside apply, a bare adapter would mean the
        // ViewPager's own property. The adapter is set before the indicator is bound to the pager.
        requireView().findViewById<ViewPager>(R.id.pager)
            .apply { adapter = this@MultiPageContextualHelpFragment.adapter }
            .let {
                requireView().findViewById<CircleIndicator>(R.id.indicator)
                    .setViewPager(it)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
