/*
 * Shows the terms and conditions as styled markdown and lets the user accept them and finish
 * registration, or, when opened without registration data, shows them read-only under a toolbar.
 * On each resume the fragment reads its arguments, subscribes to the view model's outputs and then
 * binds clicks to its inputs, so the view and view model talk only through those streams. A
 * registered session leads to login or to verification depending on its rememberMe flag, and an
 * already-registered user goes to a separate screen. Errors appear in errorView and stop the
 * button's loading.
 */
package com.fenbelix.edf.view.registration.terms

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.transition.ChangeBounds
import br.tiagohm.markdownview.css.ExternalStyleSheet
import com.edf.mobile.R
import com.fenbelix.edf.binding.RegistrationTermsBindingBase
import com.fenbelix.edf.account.selection.UserSession
import com.fenbelix.edf.analytics.RegisterScreen
import com.fenbelix.edf.domain.registration.PreRegistrationUserData
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_registration_terms.*

class RegistrationTermsFragment : BaseFragment<RegistrationTermsViewModel, RegistrationTermsBindingBase>() {

    override val bindingLayout: Int = R.layout.fragment_registration_terms
    override val screenEvent: RegisterScreen = RegisterScreen.terms

    // Obtained lazily through vmFactory and scoped to this fragment, so it is created on first
    // access rather than at construction.
    override val viewModel : RegistrationTermsViewModel by lazy { ViewModelProviders.of(this, vmFactory).get(RegistrationTermsViewModel::class.java) }

    // Set only when the arguments contain "registrationData"; otherwise it stays null, and
    // register then receives null, which the view model reports as the generic registration error.
    private var registrationData: PreRegistrationUserData? = null

    // Runs from onResume, after the view exists, because setupToolbar touches bound views. With
    // null arguments nothing happens: no data is loaded and the toolbar stays hidden.
    private fun loadArguments() {

        val args = arguments
        if (args != null) {
            if (args.containsKey("registrationData")) {
                registrationData = args.getParcelable<PreRegistrationUserData>("registrationData")
            } else {
                // Opened without registration data: show the terms read-only with a toolbar
                setupToolbar()
            }
        }
    }

    // Visibility changes immediately alongside the alpha animation rather than waiting for it to
    // finish.
    private fun setScrollButtonVisible(visible: Boolean) {

        if (visible) {
            binding.scrollButton.animate().alpha(1.0f).setInterpolator(AccelerateDecelerateInterpolator()).start()
            binding.scrollButton.visibility = VISIBLE

        } else {
            binding.scrollButton.animate().alpha(0.0f).setInterpolator(AccelerateDecelerateInterpolator()).start()
            binding.scrollButton.visibility = GONE
        }
    }

    private fun goToLogin() {

        findNavController().navigate(R.id.goToLoginFromRegistrationTerms)
    }

    // The session is passed to the verify screen under the "cognitoUserResponse" key.
    private fun navigateToVerify (cognitoUserResponse: UserSession) {

        val args = Bundle()
        args.putParcelable("cognitoUserResponse", cognitoUserResponse)

        // Verify and dashboard are top-level destinations here, so the action bar shows no Up
        // arrow on them.
        val appBarConfiguration = AppBarConfiguration.Builder(R.id.registrationVerifyFragment, R.id.dashBoardFragment).build()

        // Set Action Bar title
        (activity as AppCompatActivity).setupActionBarWithNavController(findNavController(), appBarConfiguration)

        findNavController().navigate(R.id.goToRegistrationVerifyFromRegistrationTerms, args)
    }

    // canScrollVertically(1) is true while content remains below, so the scroll button stays
    // visible until the bottom is reached and hides there.
    private class ScrollChangeListener(private val scrollView: ScrollView, private val fragment: RegistrationTermsFragment) : View.OnScrollChangeListener {
        override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

            fragment.setScrollButtonVisible(scrollView.canScrollVertically(1))
        }
    }

    // Read-only mode: the checkbox, register button and scroll button are hidden and the title
    // gets a top margin to clear the toolbar.
    private fun setupToolbar() {

        binding.toolbarContainer.visibility = VISIBLE

        toolbar.title = getString(R.string.titleTerms)

        // Set Action Bar title
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).setupActionBarWithNavController(findNavController())

        binding.termsButton.visibility = GONE
        binding.termsCheckbox.visibility = GONE
        binding.scrollButton.visibility = GONE

        val params = binding.termsTitle.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, resources.getDimension(R.dimen.grid_huge).toInt(), 0, 0)
    }

    private fun setupInputListeners() {

        // Scrolling is delegated to the view model, which echoes it back through
        // observeScrollDown; the button hides itself straight away.
        bindClickAction(binding.scrollButton) { viewModel.inputs.onButtonClicked()
            setScrollButtonVisible(false) }

        bindClickAction(binding.termsCheckbox) { viewModel.inputs.setTermsChecked(binding.termsCheckbox.isChecked) }

        // Registration data may be null here; the view model turns that case into an error instead
        // of calling the use case.
        bindClickAction(binding.termsButton) { binding.termsButton.showProgressBackground()
            viewModel.inputs.register(registrationData) }

        // In read-only mode loadArguments has already hidden the scroll button, so no scroll
        // listener is attached.
        if (binding.scrollButton.visibility == VISIBLE) {
            binding.termsScrollView.setOnScrollChangeListener(
                ScrollChangeListener(
                    binding.termsScrollView,
                    this
                )
            )
        }
    }

    // Every subscription is added to subscriptions; all of them deliver on the main thread
    // scheduler, so views can be touched directly.
    private fun setupOutputListeners() {

        viewModel.outputs.observeScrollDown()
            .subscribe {
                binding.termsScrollView.fullScroll(View.FOCUS_DOWN)
            }
            .addTo(subscriptions)

        viewModel.outputs.observeRegisteredUser()
            .subscribe { cognitoUserResponse ->

                binding.termsButton.startLoading()

                // Example: a session with rememberMe = true goes to login; with false it goes to
                // verification, carrying the session along.
                if (cognitoUserResponse.rememberMe) {

                    goToLogin()

                } else {

                    navigateToVerify(cognitoUserResponse)
                }
            }
            .addTo(subscriptions)

        // Emits a string resource id, which setText resolves to the message.
        viewModel.outputs.error()
            .subscribe {

                errorView.visibility = VISIBLE
                errorView.setText(it)

                binding.termsButton.stopLoading()
            }
            .addTo(subscriptions)

        // The stream only emits on checkbox clicks, so before the first click the button keeps the
        // enabled state it already has.
        viewModel.outputs.observeRegisterEnabled()
            .subscribe {

                binding.termsButton.isEnabled = it
            }
            .addTo(subscriptions)

        // The subject behind this stays completed, so any later subscription also receives
        // completion at once.
        viewModel.outputs.observeUserAlreadyRegistered()
            .subscribe {

                binding.termsButton.startLoading()
                findNavController().navigate(R.id.goToAccountAlreadyRegisteredFromRegistrationTerms)
            }
            .addTo(subscriptions)

    }

    // Order matters: arguments first, so read-only mode hides the scroll button before
    // setupInputListeners checks it; outputs before inputs, so results of clicks have subscribers.
    override fun onResume() {

        super.onResume()
        loadArguments()
        setupOutputListeners()
        setupInputListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Shared element entry animates bounds over 750 ms.
        val transition = ChangeBounds()
        transition.duration = 750
        sharedElementEnterTransition = transition

        // The stylesheet is added before the markdown is loaded, and both come from app assets.
        binding.termsText.addStyleSheet(ExternalStyleSheet.fromAsset("edf_faq_style.css", null))
        binding.termsText.loadMarkdownFromAsset("terms_and_conditions.txt")

        binding.termsButton.setButtonType(R.string.registration_terms_button, buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS)
    }
}
