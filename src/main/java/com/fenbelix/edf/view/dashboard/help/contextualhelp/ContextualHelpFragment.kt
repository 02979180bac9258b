/*
 * Shows one contextual help topic. The topic key from the fragment arguments is resolved to a
 * SmartMeterHelpTopic, the fragment subscribes to the view model's contextualHelp output, and then
 * it asks the view model for that topic. When a model arrives, setupUi hides the toolbar and fills
 * in the title and body. It also shows a button that opens the model's URL in a custom tab. The
 * subscription is kept in the base class's subscriptions collection.
 */
package com.fenbelix.edf.view.dashboard.help.contextualhelp

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.edf.mobile.R
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.base.FragmentHelper
import com.fenbelix.edf.dashboard.help.ContextualHelpViewModel
import com.fenbelix.edf.dashboard.help.SmartMeterHelpTopic
import com.fenbelix.edf.util2.CustomTabsLauncher
import com.fenbelix.edf.view.dashboard.help.contextualhelp.model.ContextualHelpUiModel
import com.fenbelix.edf.view.widget.EdfButtonView

class ContextualHelpFragment : BaseFragment<ContextualHelpViewModel, ViewDataBinding>() {
    override val simpleLayout = R.layout.fragment_contextual_help

    override val bindingLayout = 0

    override val viewModel by lazy {
        ViewModelProviders.of(this, vmFactory).get(ContextualHelpViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing or fromKey returns null, neither the subscription nor the
        // request happens, and the screen stays unpopulated.
        arguments?.getString("contextual help type argument key")?.let { key ->
            SmartMeterHelpTopic.fromKey(key)?.let { topic ->
                setupOutputListeners()
                // The output is already subscribed when the request is sent, so this call comes
                // after setupOutputListeners.
                requestHelp(topic)
            }
        }
    }

    private fun setupOutputListeners() {
        viewModel.outputs.contextualHelp()
            .subscribe(::setupUi).also { subscriptions.add(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    private fun requestHelp(helpTopic: SmartMeterHelpTopic) {
        viewModel.inputs.showContextualHelp(helpTopic)
    }

    /**
     * Populates the UI in this fragment with the properties of the contextual help.
     */
    private fun setupUi(uiModel: ContextualHelpUiModel) {
        // Set up the toolbar
        FragmentHelper.setupToolbar(this)
        // The toolbar is set up first and then hidden, and the close button is shown in its place.
        FragmentHelper.setToolbarVisible(this, false)
        showMenuCloseButton()

        // Populate the text views
        requireView().findViewById<TextView>(R.id.title).text = getString(uiModel.titleResId)

        // Only the three listed topics have their body parsed as HTML in legacy mode. Every other
        // topic's body is set as plain text, so any markup in it is shown literally.
        requireView().findViewById<TextView>(R.id.text).text = when (uiModel.type) {
            SmartMeterHelpTopic.HowDirectDebitWorks,
            SmartMeterHelpTopic.WhyIamInDebit,
            SmartMeterHelpTopic.WhyIamInCredit -> HtmlCompat.fromHtml(
                getString(uiModel.bodyResId),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            else -> getString(uiModel.bodyResId)
        }

        // If this contextual help has a button, then we'll show it and set up its listener
        uiModel.buttonTextResId?.let { buttonTextRes ->
            if (uiModel.url.isNotEmpty()) {
                // The button is changed only when the model has button text and a non-empty URL.
                // Otherwise it keeps the visibility set in the layout.
                requireView().findViewById<EdfButtonView>(R.id.ctaButton).apply {
                    visibility = View.VISIBLE
                    text = getString(buttonTextRes)
                    setOnClickListener {
                        CustomTabsLauncher.openCustomTab(activity as Context, uiModel.url)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
