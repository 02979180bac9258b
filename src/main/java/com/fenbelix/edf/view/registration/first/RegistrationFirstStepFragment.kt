/*
 * Runs the first registration step, where the user enters an account number, postcode, name and
 * account type to look up their account; the same screen becomes an email-recovery form when the
 * "recoverEmail" argument is true. Each onResume subscribes to the view model's outputs first,
 * then binds the text fields, button and toggle to its inputs, then applies the arguments. Every
 * text change sends all three current field values for validation, and the button sends them with
 * the toggle choice to search. Results lead to the second step, an already-registered screen, an
 * inline error or the contact options dialog.
 */
package com.fenbelix.edf.view.registration.first

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_registration_first_step.*

class RegistrationFirstStepFragment :
  BaseFragment<RegistrationFirstViewModel, RegistrationBinding>() {

  // Set only from the "recoverEmail" argument in setupViews; it stays false when there are no
  // arguments. The input listeners read it each time they fire, so they get the current value. It
  // also goes to the already-registered screen.
  private var emailRecovery = false

  override val screenEvent: RegisterScreen = RegisterScreen.start
  override val bindingLayout: Int = R.layout.fragment_registration_first_step
  // Created on first access and fetched through the shared factory.
  override val viewModel: RegistrationFirstViewModel by lazy {
    ViewModelProviders.of(this, vmFactory).get(RegistrationFirstViewModel::class.java)
  }
  @Inject lateinit var helpChatHandler: ContactOptions

  // Shared elements animated into the second step
  private val transitionPairs: Array<Pair<View, String>>
    get() {
      // A new array is built from the current binding on each read, so the views always belong to
      // the live layout.
      return arrayOf<Pair<View, String>>(
        binding.firstStepButton to
          resources.getString(R.string.button_next_transition),
        binding.firstTextFieldLayout to
          resources.getString(R.string.first_text_field_transition),
        binding.secondTextFieldLayout to
          resources.getString(R.string.second_text_field_transition)
      )
    }

  private fun navigateToAlreadyRegistered(email: String) {
    val args = Bundle().apply {
      putBoolean("recoverEmail", emailRecovery)
      putString("email", email)
    }

    // With alreadyRegisteredFragment as the only top-level destination, NavigationUI shows no Up
    // arrow once the app bar reaches that screen.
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
    // The second step reads the looked-up user from the "registrationData" key.
    val args = Bundle().apply { putParcelable("registrationData", userData) }

    // Spread into varargs so each field and the button are shared elements with their named
    // transitions. The null NavOptions keeps the action's defaults.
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
      buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS
    )

    // Recovery mode changes the layout and screen tracking only when the arguments ask for it.
    // Otherwise the normal registration layout stays.
    arguments?.let {
      emailRecovery = it.getBoolean("recoverEmail")

      if (emailRecovery) {
        this.trackScreen(LoginScreen.emailReminder)
        showEmailRecoveryLayout()
      }
    }
  }

  private fun showEmailRecoveryLayout() {
    // Recovery needs no name, header or account type, so these views are removed from the layout
    // rather than just hidden.
    registrationNameTextField.visibility = View.GONE
    textHeaderFirstStep.visibility = View.GONE
    multiToggle.visibility = View.GONE
    accountInfoText.text = getString(R.string.email_recovery_text)
    registrationFirstStepButton.text = getString(R.string.email_recovery_button_text)
    // In recovery, tapping the error banner asks the view model to open the chat dialog. That
    // request comes back through showChatDialog.
    binding.errorView.setOnClickListener { viewModel.requestChatDialog() }

    // The button type is set again so its label matches the recovery text.
    registrationFirstStepButton.setButtonType(
      R.string.email_recovery_button_text,
      buttonBackgroundAndBehaviorType = EdfAnimatedButtonView.ButtonBackgroundAndBehaviorType.PRIMARY_ORANGE_CUSTOM_PROGRESS
    )
  }

  private fun setupInputListeners() {
    // Each field listener sends its own new text as `it` and reads the other two fields, so the
    // view model always checks a full set. For example, typing in the postcode field sends the
    // account number text, the new postcode and the name text. Any edit also closes the error
    // banner.
    binding.accountNumberInput.bindTextChanges {
      binding.errorView.collapse()
      with(viewModel) {
        inputs.validateInputs(
          it,
          binding.postCodeInput.text.toString(),
          binding.nameInput.text.toString(),
          emailRecovery
        )
      }
    }

    binding.postCodeInput.bindTextChanges {
      binding.errorView.collapse()
      with(viewModel) {
        inputs.validateInputs(
          binding.accountNumberInput.text.toString(),
          it,
          binding.nameInput.text.toString(),
          emailRecovery
        )
      }
    }

    binding.nameInput.bindTextChanges {
      binding.errorView.collapse()
      with(viewModel) {
        inputs.validateInputs(
          binding.accountNumberInput.text.toString(),
          binding.postCodeInput.text.toString(),
          it,
          emailRecovery
        )
      }
    }

    // The keyboard is hidden and the progress background shown before the search starts. foundUser
    // or error then ends the wait.
    binding.firstStepButton.bindClickAction {
      hideKeyboard()
      binding.firstStepButton.showProgressBackground()
      with(viewModel) {
        inputs.searchUser(
          binding.accountNumberInput.text.toString(),
          binding.postCodeInput.text.toString(),
          binding.nameInput.text.toString(),
          binding.multiToggle.selectedItem,
          emailRecovery
        )
      }
    }

    // The selection is delivered on the IO scheduler. distinctUntilChanged drops repeat taps on
    // the item already chosen.
    multiToggle.selectedItemPublishSubject
      .observeOn(schedulers.ioScheduler())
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

      // Outputs are subscribed before the inputs are bound, so results from the first input events
      // are not missed.
      nextButtonEnabled().subscribe {
        registrationFirstStepButton.isEnabled = it
      }.addTo(subscriptions)

      // On a match the button keeps loading while the shared-element navigation runs.
      foundUser().subscribe { preRegistrationUserData ->
        hideKeyboard()
        binding.firstStepButton.startLoading()
        navigateToSecondStep(preRegistrationUserData)
      }.addTo(subscriptions)

      // Tracks the error screen, stops the button's loading state and expands the banner with the
      // message it receives.
      error().subscribe {
        hideKeyboard()
        this@RegistrationFirstStepFragment.trackScreen(RegisterScreen.error)
        registrationFirstStepButton.stopLoading()
        with(binding.errorView) {
          setText(it)
          expand()
        }
      }.addTo(subscriptions)

      // An empty account field shows the neutral grey hint, whatever the validity flag says. A
      // valid entry clears the hint and keeps grey text with a blue outline. An invalid entry
      // shows red error text and a red outline.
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
                binding.firstTextFieldLayout,
                R.color.grey1,
                R.color.blue1
              )
            }
            false -> {
              binding.accountNumberFeedback.text =
                getString(R.string.registration_first_step_text_down_first_field_error)
              displayInputColour(
                binding.accountNumberFeedback,
                binding.firstTextFieldLayout,
                R.color.red,
                R.color.red
              )
            }
          }
        }
      }.addTo(subscriptions)

      // Red appears only when the postcode is non-empty and invalid. An empty or valid postcode
      // clears the text and restores grey and blue, so unlike the account field it shows no hint
      // when empty.
      postalCodeValid().subscribe { valid ->
        when {
          (!binding.postCodeInput.text.toString().isEmpty()) && (!valid) -> {
            if (!valid) {
              binding.postCodeFeedback.text =
                getString(R.string.registration_first_step_text_down_second_field_error)
              displayInputColour(
                binding.postCodeFeedback,
                binding.secondTextFieldLayout,
                R.color.red,
                R.color.red
              )
            }
          }
          else -> {
            binding.postCodeFeedback.text = ""
            displayInputColour(
              binding.postCodeFeedback,
              binding.secondTextFieldLayout,
              R.color.grey1,
              R.color.blue1
            )
          }
        }
      }.addTo(subscriptions)

      // Emits the email, which goes with the recovery flag to the already-registered screen.
      userRegistered().subscribe { navigateToAlreadyRegistered(it) }.addTo(subscriptions)

      // Receives a string resource id and uses it as the name field's hint, so the label follows
      // the selected account type.
      accountTypeChanged().subscribe { binding.nameTextFieldLayout.hint = getString(it) }
        .addTo(subscriptions)

      // Opened with this fragment's context. requireContext throws if the fragment is no longer
      // attached.
      showChatDialog()
        .subscribe { helpChatHandler.showContactOptions(requireContext()) }
        .addTo(subscriptions)
    }
  }

  override fun onResume() {
    super.onResume()
    setupOutputListeners()
    setupInputListeners()
    setupViews()
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    // In recovery the Up arrow is swapped for a close menu item and the toolbar gets the recovery
    // title. Normal mode adds nothing here.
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
    // Without this the fragment would not take part in the options menu, so the close item would
    // never appear.
    setHasOptionsMenu(true)
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.action_close -> {
        // Close acts like Back. The superclass result is still returned, so this method does not
        // say it handled the item.
        activity?.onBackPressed()
      }
    }
    return super.onOptionsItemSelected(item)
  }

  // Colours the feedback text and the field's outline and hint, e.g. red for an invalid entry.
  private fun displayInputColour(feedback: TextView, layout: TextInputLayout, textColour: Int, fieldColour: Int) {
    // Returns without colouring anything when the fragment has no context, because the colour
    // lookups need one. The field colour sets both the outline and the hint colour state list.
    val context = context ?: return
    feedback.setTextColor(ContextCompat.getColor(context, textColour))
    layout.boxStrokeColor = ContextCompat.getColor(context, fieldColour)
    layout.hintTextColor = ContextCompat.getColorStateList(context, fieldColour)
  }
}
