/*
 * Shows the go-paperless prompt and reacts to PaperlessBannerPresenter. Taps are forwarded to the
 * presenter's inputs. Its outputs toggle a progress animation, show a confirmation dialog, or turn
 * the screen into a success or error modal. onViewCreated prepares the toolbar and resets
 * modalShown. Each onResume then initialises the presenter, subscribes to its outputs and binds
 * the buttons.
 */
package com.fenbelix.edf.presentation.bills.gopaperless

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.analytics.ButtonClickEvent
import com.fenbelix.edf.analytics.PaperlessScreen
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.base.ViewUtils2
import com.fenbelix.edf.view.dashboard.bills.paperless.PaperlessBannerPresenter
import com.fenbelix.edf.view.widget.EdfButtonView
import com.fenbelix.edf.view.widget.SuccessDialogHelper
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class GoPaperlessFragment : BaseFragment<PaperlessBannerPresenter, ViewDataBinding>() {

    // No data binding layout; the view is inflated from simpleLayout
    override val bindingLayout: Int = 0
    override val simpleLayout = R.layout.fragment_go_paperless
    @Inject lateinit var dialogCreator: SuccessDialogHelper
    /**
     * Set once any modal has replaced the prompt. It is cleared in onViewCreated, so a new view
     * starts on the prompt again.
     */
    private var modalShown = false

    override val viewModel: PaperlessBannerPresenter by lazy {
        ViewModelProviders.of(this, vmFactory).get(PaperlessBannerPresenter::class.java)
    }

    /**
     * Changes the prompt into a single-message modal: it sets the CTA, the title and the fourth
     * text, then hides the other texts, the don't-show button and the toolbar. Every lookup uses
     * view!!, so this must only run while the view exists.
     */
    private fun setModalContent(ctaTextRes: Int, titleTextRes: Int, bodyTextRes: Int) {
        val ctaButton = view!!.findViewById<EdfButtonView>(ViewIds.goPaperlesModalCTA)
        ctaButton.text = getString(ctaTextRes)

        val titleView = view!!.findViewById<TextView>(ViewIds.goPaperlesModalTitle)
        titleView.text = getString(titleTextRes)

        val paperlessText4 = view!!.findViewById<TextView>(ViewIds.paperlessText4)
        paperlessText4.text = getString(bodyTextRes)
        view!!.findViewById<TextView>(ViewIds.dontShowThisAgainButton).visibility = View.GONE
        view!!.findViewById<TextView>(ViewIds.paperlessText1).visibility = View.GONE
        view!!.findViewById<TextView>(ViewIds.paperlessText2).visibility = View.GONE
        view!!.findViewById<TextView>(ViewIds.paperlessText3).visibility = View.GONE
        paperlessText4.visibility = View.VISIBLE
        view!!.findViewById<View>(ViewIds.goPaperlessToolbar).visibility = View.GONE

        val lottieAnimationView = view!!.findViewById<LottieAnimationView>(ViewIds.lottieAnimationView)
        val marginLayoutParams = lottieAnimationView.layoutParams as ConstraintLayout.LayoutParams
        // The margins become grid_semi_large on the left and right, grid_huge on top and 0 at the
        // bottom, each truncated to whole pixels by toInt().
        marginLayoutParams.setMargins(
            resources.getDimension(R.dimen.grid_semi_large).toInt(),
            resources.getDimension(R.dimen.grid_huge).toInt(),
            resources.getDimension(R.dimen.grid_semi_large).toInt(),
            0
        )
        lottieAnimationView.layoutParams = marginLayoutParams

        // Rebinding replaces the CTA's earlier goPaperless action, so after a modal is shown the
        // button only closes the screen.
        modalShown = true
        bindCtaClick()
    }

    private fun bindCtaClick() {
        val ctaButton = view!!.findViewById<EdfButtonView>(ViewIds.goPaperlesModalCTA)
        bindClickAction(ctaButton) {
            findNavController().popBackStack()
        }
    }


    /**
     * The don't-show button calls neverShowAgain and the CTA calls goPaperless. This runs on every
     * resume, so it overwrites a close action that bindCtaClick set earlier.
     */
    private fun bindDismissClicks() {
        val dontShowButton = view!!.findViewById<TextView>(ViewIds.dontShowThisAgainButton)
        bindClickAction(dontShowButton) {
            viewModel.inputs.neverShowAgain()
        }

        val ctaButton = view!!.findViewById<EdfButtonView>(ViewIds.goPaperlesModalCTA)
        bindClickAction(ctaButton) {
            viewModel.inputs.goPaperless()
        }

    }

    private fun bindViewModelStreams() {
        // Each emitted value is passed straight to setVisible for the progress animation.
        viewModel.outputs.refreshing().subscribe {
            val progressBar = view!!.findViewById<LottieAnimationView>(ViewIds.progressBar)
            ViewUtils2.setVisible(progressBar, it)
        }.addTo(subscriptions)

        // The screen closes only after the user dismisses the dialog, not when the event arrives.
        viewModel.outputs.observeShowDialogAndNavigate().subscribe {
            showDontShowAgainDialog {
                findNavController().popBackStack()
            }
        }.addTo(subscriptions)

        viewModel.outputs.observeSetUiToPaperlessFree().subscribe {
            showSuccessModal()
        }.addTo(subscriptions)

        viewModel.outputs.observeShowError().subscribe {
            showErrorModal()
        }.addTo(subscriptions)
    }

    /**
     * Shares the modal layout with the success case, then swaps in the maintenance animation.
     */
    private fun showErrorModal() {
        setModalContent(
                R.string.go_paperless_modal_ok,
                R.string.go_paperless_generic_error_title,
                R.string.go_paperless_generic_error_message
        )
        val animationView = view!!.findViewById<LottieAnimationView>(ViewIds.lottieAnimationView)
        animationView.setAnimation(R.raw.maintenance)

    }

    private fun showSuccessModal() {
        setModalContent(
                R.string.go_paperless_modal_cta_back,
                R.string.go_paperless_modal_title_2,
                R.string.go_paperless_modal_text_4
        )
    }

    private fun setupToolbar() {
        val toolbar = view!!.findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.inflateMenu(R.menu.action_bar_close_menu)
        toolbar.setOnMenuItemClickListener { menuItem: MenuItem ->
            if (menuItem.itemId == R.id.action_close) {
                // The fragment's own onBackPressed is tried first. Only if it returns false does
                // the activity handle back and the close tap get logged.
                if (!onBackPressed()) {
                    activity?.onBackPressed()
                    jarvis.logAnalyticsEvent(ButtonClickEvent("paperless", "close"))
                }
            }
            false
        }


    }
    /**
     * If the fragment has no activity, no dialog is shown and dismissAction never runs.
     */
    private fun showDontShowAgainDialog(dismissAction: () -> Unit) {
        activity?.let { activity ->
            dialogCreator.showSuccessDialog(activity, "${getString(R.string.we_wont_show_this_again)}") {
                dismissAction.invoke()
            }
        }
    }

    /**
     * Order matters here. bindDismissClicks binds the CTA to goPaperless, so a shown modal's close
     * action has to be rebound after it.
     */
    override fun onResume() {
        super.onResume()
        viewModel.inputs.init()
        bindViewModelStreams()
        bindDismissClicks()
        if (modalShown) bindCtaClick()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        modalShown = false
        setupToolbar()
        trackScreen(PaperlessScreen.paperless)
    }

}
