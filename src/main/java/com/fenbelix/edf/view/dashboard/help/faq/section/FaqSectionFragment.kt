/*
 * Shows the FAQ questions for one section and opens the detail screen for a tapped question. On
 * each resume it sets up navigation and reads the FAQ array, title and category from its
 * arguments. It then subscribes to adapter taps and to the view model's detail stream. A tap logs
 * a help screen event whose path is built from the category and the question, then passes the FAQ
 * to the view model. The view model's output triggers navigation with the FAQ in a Bundle.
 */
package com.fenbelix.edf.view.dashboard.help.faq.section

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.binding.BillListBindingBase
import com.fenbelix.edf.analytics.CustomHelpScreen
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.view.dashboard.help.faq.model.FaqUiModel
import io.reactivex.rxkotlin.addTo

class FaqSectionFragment : BaseFragment<FaqSectionViewModel, BillListBindingBase>() {
    companion object {
        private const val FAQ_SECTIONS = "faqs"
        private const val FAQ = "faq"
        private const val TITLE = "title"
        private const val CATEGORY = "category"
    }
    private val adapter = FaqSearchAdapter()
    /**
     * Empty until readArguments sets it, which onResume does before subscribing to taps.
     */
    private var category = ""
    override val screenEvent: Screen = Screen.unspecified

    override val bindingLayout get() = R.layout.fragment_faq_sections

    /**
     * The order matters here: readArguments sets category and attaches the adapter before the tap
     * listener is subscribed.
     */
    override fun onResume() {
        super.onResume()
        setupNavigation()
        readArguments()
        setupInputListeners()
        setupOutputListeners()
    }

    override val viewModel: FaqSectionViewModel by lazy { ViewModelProvider(this, vmFactory).get(FaqSectionViewModel::class.java) }

    private fun setupInputListeners() {
        adapter.itemClicks.subscribe { faq ->
            trackScreen(CustomHelpScreen(buildCategoryPath(faq.question)))
            viewModel.inputs.selectFaq(faq)
        }.addTo(subscriptions)
    }

    private fun buildCategoryPath(question: String): String {
        val title = question.replace(" ", "-").replace("?", "")
        return "$category/${title.toLowerCase()}"
    }

    private fun setupOutputListeners() {
        viewModel.outputs.goToFaqDetailStream().subscribe { faq ->
            val action = Bundle()
            // Stores the tapped FAQ as a Parcelable under the faq key.
            action.putParcelable(FAQ, faq)
            requireActivity().findNavController(R.id.content_fragment)
                .navigate(R.id.goToFaqDetailFragmentFromFaqSectionFragment, action)
        }.addTo(subscriptions)
    }

    private fun readArguments() {
        arguments?.let { args ->
            val faqs = args.getParcelableArray(FAQ_SECTIONS)?.toList() as List<FaqUiModel>
            val title = args.getInt(TITLE)
            // 3 is the binding variable id that receives the FAQ list
            binding.setVariable(3, faqs)

            binding.recyclerView.adapter = adapter

            requireView().findViewById<Toolbar>(ViewIds.toolbar).setTitle(title)

            // The category argument must be present; if it is missing, the non-null assertion
            // throws.
            category = args.getString(CATEGORY)!!
        }
    }
}
