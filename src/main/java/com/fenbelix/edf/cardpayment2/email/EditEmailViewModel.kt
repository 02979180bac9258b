/*
 * Runs an edit-email form in two steps. onEmailChanged checks both fields locally against a
 * pattern and pushes validity, match and Next-button flags. validateEmail asks the repository and
 * calls the update only when the answer is true. Any failure in either call emits false on the
 * validation-result stream, and a finished update emits true and then the email for the success
 * screen.
 */
package com.fenbelix.edf.cardpayment2.email

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.customeractivity.data.UpdateUserEmailUseCase
import com.fenbelix.edf.user.remote.UserRepository
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.regex.Pattern
import javax.inject.Inject

class EditEmailViewModel @Inject constructor(
  application: Application,
  jarvis: AppLogger,
  schedulerProvider: SchedulerProvider,
  private val validator: UserRepository,
  private val updateUserEmailUseCase: UpdateUserEmailUseCase
) : FormViewModel(application, jarvis, schedulerProvider), EditEmailInputs, EditEmailOutputs {

  override val outputs: EditEmailOutputs = this
  override val inputs: EditEmailInputs = this

  private val emailValid = PublishSubject.create<Boolean>()
  private val repeatedEmailValid = PublishSubject.create<Boolean>()
  private val emailsMatched = PublishSubject.create<Boolean>()
  /**
   * Starts at false, so a late subscriber sees the button disabled until onEmailChanged says
   * otherwise; the other subjects replay nothing.
   */
  private val nextButtonEnabled = BehaviorSubject.createDefault<Boolean>(false)
  private val onValidationResult = PublishSubject.create<Boolean>()
  private val moveToSuccessScreen = PublishSubject.create<String>()

  /**
   * Reached only after the repository accepts the email; on completion it emits true on the result
   * stream, then the email on the success stream.
   */
  private fun updateEmail(email: String) {
    updateUserEmailUseCase.updateEmail(email)
      .compose(schedulerProvider.completableIoSchedulers())
      .subscribe(
        {
          onValidationResult.onNext(true)
          moveToSuccessScreen.onNext(email)
        },
        {
          onValidationResult.onNext(false)
          jarvis.logError("Error on updating user attributes - email", it)
        }
      )
      .addTo(subscriptions)
  }

  fun isValidEmail(email: String) = EMAIL_PATTERN.matcher(email).matches() && email.length <= 241

  override fun validateEmail(email: String) {
    // The repository call runs on the io scheduler and its answer comes back on the UI thread,
    // so the calling thread is not held while it answers.
    validator.validateEmail(email)
      .compose(schedulerProvider.flowableIoSchedulers())
      .subscribe(
        {
          if (it) {
            updateEmail(email)
          } else {
            onValidationResult.onNext(false)
            jarvis.logLocalError("Error on validating email on edit email")
          }
        },
        {
          onValidationResult.onNext(false)
          jarvis.logError("Error on validating email on edit email", it)
        }
      )
      .addTo(subscriptions)
  }

  override fun observeRepeatedEmailValid() = repeatedEmailValid.observeOnUiAndHide()

  override fun observeMoveToSuccessScreen() = moveToSuccessScreen.observeOnUiAndHide()

  override fun observeNextButtonEnabled() = nextButtonEnabled.observeOnUiAndHide()

  override fun observeEmailValid() = emailValid.observeOnUiAndHide()

  /**
   * Trims both values first, so surrounding spaces neither fail the pattern nor break the match.
   */
  override fun onEmailChanged(email: String, repeatedEmail: String) {
    var emailsMatched = false
    val email = email.trim()
    val repeatedEmail = repeatedEmail.trim()

    val emailValid = isValidEmail(email)
    val repeatedEmailValid = isValidEmail(repeatedEmail)
    emailValid.also { this.emailValid.onNext(it) }
    repeatedEmailValid.also { this.repeatedEmailValid.onNext(it) }
    // The match is reported only when both fields are valid; otherwise emailsMatched stays false
    // and its stream gets no new value.
    if (repeatedEmailValid && emailValid) {
      emailsMatched = email == repeatedEmail
      this.emailsMatched.onNext(emailsMatched)
    }
    this.nextButtonEnabled.onNext((emailsMatched && emailValid && repeatedEmailValid))
  }

  override fun observeEmailsMatched() = emailsMatched.observeOnUiAndHide()

  override fun observeValidationResult() = onValidationResult.observeOnUiAndHide()

  companion object {
    private val EMAIL_PATTERN: Pattern = Pattern.compile(
      "[a-zA-Z0-9_\\-\\&\\*\\+='/\\{\\}~][a-zA-Z0-9_\\-\\.&\\*\\+='/\\{\\}~]*"
          + "\\@[a-zA-Z0-9][a-zA-Z0-9\\-]*"
          + "(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]*)+"
    )
  }
}
