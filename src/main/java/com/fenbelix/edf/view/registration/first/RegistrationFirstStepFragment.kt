package com.fenbelix.edf.view.registration.first

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.edf.mobile.R
import com.fenbelix.edf.analytics.LoginScreen
import com.fenbelix.edf.analytics.RegisterScreen
import com.fenbelix.edf.binding.RegistrationBinding
import com.fenbelix.edf.domain.registration.PreRegistrationUserData
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.ui.base.setToolbarTitle
import com.fenbelix.edf.ui.base.showHomeAsUp
import com.fenbelix.edf.view.dashboard.help.contact.ContactOptions
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_registration_first_step.*

class RegistrationFirstStepFragment :
  BaseFragment<RegistrationFirstViewModel, RegistrationBinding>() {

  // Read from the "recoverEmail" argument in setupViews. It is passed to every validation and
  // search call and forwarded to the already-registered screen, so one flag drives both flows.
  private var emailRecovery = false

  override val screenEvent: RegisterScreen = RegisterScreen.firstStep()
  override val bindingLayout: Int = R.layout.fragment_registration_first_step
  val viewModel: RegistrationFirstViewModel by lazy {
    ViewModelProviders.of(this, vmFactory).get(RegistrationFirstViewModel::class.java)
  }
  @Inject lateinit var helpChatHandler: ContactOptions

  // Shared elements animated into the second step
  private val transitionPairs: Array<Pair<View, String>>
    get() {
      // This is a getter, so each call builds a new array from the binding as it is at that
      // moment.
      return arrayOf<Pair<View, String>>(
        binding.registrationFirstStepButton to
          resources.getString(R.string.button_next_transition),
        binding.registrationFirstTextField to
          resources.getString(R.string.first_text_field_transition),
        binding.registrationSecondTextField to
          resources.getString(R.string.second_text_field_transition)
      )
    }

  private fun navigateToAlreadyRegistered(email: String) {
    val args = Bundle().apply {
      // This keeps the recovery mode when moving on, so the next screen knows which flow it is in.
      putBoolean("recoverEmail", emailRecovery)
      putString("email", email)
    }

    // Declaring the already-registered screen a top-level destination means the action bar shows
    // no Up arrow there.
    val appBarConfiguration = AppBarConfiguration
      .Builder(R.id.alreadyRegisteredFragment)
      .build()
    NavigationUI.setupActionBarWithNavController(
      activity as AppCompatActivity,
      findNavController(),
      appBarConfiguration
    )
    findNavController().navigate(
      R.id.goToAccountAlreadyRegisteredFromRegistrationFirstStep,
      args
    )
  }

  private fun navigateToSecondStep(userData: PreRegistrationUserData) {
    val args = Bundle().apply { putParcelable("registrationData", userData) }

    // The string resources here must match the transition names on the second step's views, or the
    // shared-element animation has nothing to pair with.
    val transitionNavigatorExtras = FragmentNavigatorExtras(*transitionPairs)
    findNavController().navigate(
      R.id.goToRegistrationSecondStepFromRegistrationFirstStepAction,
      args,
      null,
      transitionNavigatorExtras
    )
  }

  private fun setupViews() {
    registrationFirstStepButton.setButtonType(
      R.string.registration_first_step_button,
      type = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS
    )

    arguments?.let {
      emailRecovery = it.getBoolean("recoverEmail")

      if (emailRecovery) {
        this.trackScreen(LoginScreen.emailRecovery())
        showEmailRecoveryLayout()
      }
    }
  }

  // Recovery mode hides the name field, header and account-type toggle, and changes the wording of
  // the info text and button.
  private fun showEmailRecoveryLayout() {
    registrationNameTextField.visibility = View.GONE
    textHeaderFirstStep.visibility = View.GONE
    multiToggle.visibility = View.GONE
    accountInfoText.text = getString(R.string.email_recovery_text)
    registrationFirstStepButton.text = getString(R.string.email_recovery_button_text)
    // In recovery mode, tapping the error view asks the view model to open the chat dialog.
    errorView.setOnClickListener { viewModel.requestChatDialog() }

    registrationFirstStepButton.setButtonType(
      R.string.email_recovery_button_text,
      type = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS
    )
  }

  private fun setupInputListeners() {
    // Each field sends the current text of the other two along with its own change, so validation
    // always sees all three values together.
    binding.accountNumber.bindTextChanges {
      // Any edit hides an earlier search error.
      binding.errorView.collapse()
      with(viewModel) {
        inputs.validateInputs(
          it,
          binding.postCode.text.toString(),
          binding.name.text.toString(),
          emailRecovery
        )
      }
    }

    binding.postCode.bindTextChanges {
      binding.errorView.collapse()
      with(viewModel) {
        inputs.validateInputs(
          binding.accountNumber.text.toString(),
          it,
          binding.name.text.toString(),
          emailRecovery
        )
      }
    }

    binding.name.bindTextChanges {
      binding.errorView.collapse()
      with(viewModel) {
        inputs.validateInputs(
          binding.accountNumber.text.toString(),
          binding.postCode.text.toString(),
          it,
          emailRecovery
        )
      }
    }

    // The click uses the toggle's current selection together with the three fields.
    binding.registrationFirstStepButton.bindClickAction {
      hideKeyboard()
      binding.registrationFirstStepButton.showProgressBackground()
      with(viewModel) {
        inputs.searchUser(
          binding.accountNumber.text.toString(),
          binding.postCode.text.toString(),
          binding.name.text.toString(),
          binding.multiToggle.selectedItem,
          emailRecovery
        )
      }
    }

    // distinctUntilChanged stops a repeat selection of the same account type from reaching the
    // view model again.
    multiToggle.selectedItemPublishSubject
      .observeOn(schedulers.backgroundThread())
      .distinctUntilChanged()
      .subscribe {
        with(viewModel) {
          inputs.onAccountTypeSelected(it)
        }
      }
      .addTo(subscriptions)
  }

  private fun setupOutputListeners() {
    with(viewModel.outputs) {

      nextButtonEnabled().subscribe {
        registrationFirstStepButton.isEnabled = it
      }.addTo(subscriptions)

      // startLoading keeps the button busy while the transition to the second step runs.
      onFoundUser().subscribe { preRegistrationUserData ->
        hideKeyboard()
        binding.registrationFirstStepButton.startLoading()
        navigateToSecondStep(preRegistrationUserData)
      }.addTo(subscriptions)

      error().subscribe {
        hideKeyboard()
        this@RegistrationFirstStepFragment.trackScreen(RegisterScreen.firstStepError())
        // Stopping the loading state lets the user change the input and search again.
        registrationFirstStepButton.stopLoading()
        with(errorView) {
          setText(it)
          expand()
        }
      }.addTo(subscriptions)

      // An empty account number shows the neutral helper text whatever the validity result, so an
      // untouched field never appears in red.
      accountNumberValid().subscribe { valid ->
        if (accountNumber.text.toString().isEmpty()) {
          accountNumberFeedback.text =
            getString(R.string.registration_first_step_text_down_first_field)
          context?.let {
            accountNumberFeedback
              .setTextColor(ContextCompat.getColor(it, R.color.grey1))
          }
        } else {
          when (valid) {
            true -> {
              accountNumberFeedback.text = ""
              displayInputColour(
                binding.accountNumberFeedback,
                binding.registrationFirstTextField,
                R.color.grey1,
                R.color.blue1
              )
            }
            false -> {
              binding.accountNumberFeedback.text =
                getString(R.string.registration_first_step_text_down_first_field_error)
              displayInputColour(
                binding.accountNumberFeedback,
                binding.registrationFirstTextField,
                R.color.red,
                R.color.red
              )
            }
          }
        }
      }.addTo(subscriptions)

      // An empty postcode falls through to the neutral styling, not the error.
      postalCodeValid().subscribe { valid ->
        when {
          (!binding.postCode.text.toString().isEmpty()) && (!valid) -> {
            if (!valid) {
              binding.postCodeFeedback.text =
                getString(R.string.registration_first_step_text_down_second_field_error)
              displayInputColour(
                binding.postCodeFeedback,
                binding.registrationSecondTextField,
                R.color.red,
                R.color.red
              )
            }
          }
          else -> {
            binding.postCodeFeedback.text = ""
            displayInputColour(
              binding.postCodeFeedback,
              binding.registrationSecondTextField,
              R.color.grey1,
              R.color.blue1
            )
          }
        }
      }.addTo(subscriptions)

      onUserRegistered().subscribe { navigateToAlreadyRegistered(it) }.addTo(subscriptions)

      // The name field hint follows the selected account type, given as a string resource id.
      accountTypeChanged().subscribe { binding.registrationNameTextField.hint = getString(it) }
        .addTo(subscriptions)

      // requireContext throws if the fragment is detached when this fires.
      showChatDialog()
        .subscribe { helpChatHandler.showContactOptions(requireContext()) }
        .addTo(subscriptions)
    }
  }

  override fun onResume() {
    super.onResume()
    // Outputs are subscribed before inputs are bound, so results produced once the input listeners
    // start already have a subscriber. setupViews runs last, but the listeners read emailRecovery
    // only when they fire.
    setupOutputListeners()
    setupInputListeners()
    setupViews()
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    // The close menu and recovery title appear only in recovery mode. Otherwise the default
    // toolbar is left as it is.
    if (emailRecovery) {
      showHomeAsUp(false)
      activity!!.menuInflater.inflate(R.menu.action_bar_close_menu, menu)
      val text = getString(R.string.email_recovery_title)
      setToolbarTitle(text)
    }

    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Without this, onCreateOptionsMenu is never called for this fragment.
    setHasOptionsMenu(true)
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.action_close -> {
        // Close acts like Back. The result of super is still returned.
        activity?.onBackPressed()
      }
    }
    return super.onOptionsItemSelected(item)
  }
}
