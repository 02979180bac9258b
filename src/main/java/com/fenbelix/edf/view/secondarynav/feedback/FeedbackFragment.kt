/*
 * Hosts the feedback list screen, a RecyclerView fed by FeedbackAdapter and driven by a
 * FeedbackPresenter. The RecyclerView is configured in onViewCreated, once the view exists. Each
 * onResume subscribes the adapter's clicks to the presenter's inputs and the presenter's item and
 * finish outputs back to the UI, all held in subscriptions, and only then calls
 * viewModel.onResume(). Item data flows from the presenter through setUpFeedbackItems into the
 * adapter, while taps flow from the adapter to the presenter.
 */
package com.fenbelix.edf.view.secondarynav.feedback

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.analytics.PreferencesScreen
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.feedback.FeedbackPresenter
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.view.secondarynav.feedback.model.FeedbackUiModel
import io.reactivex.rxkotlin.addTo

class FeedbackFragment : BaseFragment<FeedbackPresenter, ViewDataBinding>() {

    override val bindingLayout: Int
        get() = 0

    override val simpleLayout: Int?
        get() = R.layout.fragment_feedback

    /**
     * Resolved lazily, so vmFactory is read only on first access; the provider scopes the
     * presenter to this fragment.
     */
    override val viewModel: FeedbackPresenter by lazy {
        ViewModelProviders.of(this, vmFactory).get(FeedbackPresenter::class.java)
    }

    /**
     * Created along with the fragment, so the same adapter and its click subject survive a view
     * being destroyed and recreated.
     */
    private val feedbackAdapter = FeedbackAdapter()

    override fun onResume() {
        super.onResume()
        setupInputListeners()
        setupOutputListeners()

        // Called after both listener setups, so the outputs already have subscribers when the
        // presenter is told to resume.
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here because setupRecyclerView() relies on requireView(), which throws before the
        // view exists.
        setupRecyclerView()
    }

    private fun setUpFeedbackItems(items: List<FeedbackUiModel>) {
        feedbackAdapter.setData(items)
    }

    private fun setupRecyclerView() {
        setupNavigation()
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        context?.let {
            // Replaces the default divider only when the context and the drawable are both
            // available; otherwise the stock vertical divider stays.
            AppCompatResources.getDrawable(it, R.drawable.single_line_divider)?.let {
                dividerItemDecoration.setDrawable(it)
            }
        }
        requireView().findViewById<RecyclerView>(ViewIds.feedbackRecyclerView).apply {
            addItemDecoration(dividerItemDecoration)
            adapter = feedbackAdapter
        }
    }

    private fun setupInputListeners() {
        feedbackAdapter.itemClicks().subscribe {
            // Hands the tapped row's FeedbackDestination to the presenter, which decides what the
            // tap opens.
            viewModel.inputs.openMedallia(it)
        }.addTo(subscriptions)
    }

    private fun setupOutputListeners() {
        viewModel.outputs.feedbackItems().subscribe(::setUpFeedbackItems)
                .addTo(subscriptions)

        viewModel.outputs.finish().subscribe {
            onBackPressed()
        }.addTo(subscriptions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val screenEvent: Screen = Screen.unspecified
}
