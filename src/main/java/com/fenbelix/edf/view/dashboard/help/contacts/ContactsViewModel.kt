/*
 * Chooses which contact list to show from the account status and turns taps on phone contacts into
 * dialable numbers. loadAccountStatus fetches the statuses, picks one of three preset lists from
 * the first status and pushes it into contactsSubject. onContactClick resolves the tapped row's
 * strings, strips the number and emits it on callNumber while logging an analytics event. Both
 * outputs are delivered on the UI scheduler and hidden, so callers cannot emit into the subjects.
 */
package com.fenbelix.edf.view.dashboard.help.contacts

import android.app.Application
import android.content.res.Resources
import com.edf.mobile.R
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.event.ClickToCallEvent
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.domain.premise.model.contract.CustomerTypeUi
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.view.dashboard.help.contacts.model.ContactType
import com.fenbelix.edf.view.dashboard.help.contacts.model.ContactUiModel
import com.fenbelix.edf.view.dashboard.help.contacts.model.businessContacts
import com.fenbelix.edf.view.dashboard.help.contacts.model.resiContacts
import com.fenbelix.edf.view.dashboard.help.contacts.model.resiOnlineOnlyContacts
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class ContactsViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val resources: Resources,
    private val getAccountStatusUseCase: AccountStatusRepository
) : FormViewModel(application, jarvis, schedulerProvider),
    ContactsViewModelInputs,
    ContactsViewModelOutputs {

    private val callNumber = PublishSubject.create<String>()
    /**
     * A BehaviorSubject keeps the last list, so a subscriber that arrives after loading still gets
     * it; callNumber above replays nothing.
     */
    private val contactsSubject = BehaviorSubject.create<List<ContactUiModel>>()

    override val inputs: ContactsViewModelInputs
        get() = this
    override val outputs: ContactsViewModelOutputs
        get() = this

    // Strips every non-digit run except one starting at the first character (e.g. a leading '+')
    fun formatPhoneNumber(phoneNumber: String): String = phoneNumber.replace("(?!^)\\D+".toRegex(), "")

    fun onContactClick(contactUiModel: ContactUiModel) {
        // Taps on any other contact type are ignored.
        if (contactUiModel.contactType == ContactType.PHONE_CONTACT) {
            val title = resources.getString(contactUiModel.titleRes)
            val number = resources.getString(contactUiModel.contactRes)
                .let(this::formatPhoneNumber)
            callNumber.onNext(number)
            jarvis.logAnalyticsEvent(ClickToCallEvent(number, title))
        }
    }

    override fun observeContacts(): Observable<List<ContactUiModel>> =
        contactsSubject
            .observeOn(schedulerProvider.ui())
            .hide()

    override fun callNumber(): Observable<String> =
        callNumber
            .observeOn(schedulerProvider.ui())
            .hide()

    override fun loadAccountStatus() {
        getAccountStatusUseCase.getAccountStatuses()
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe({ contractStatusList ->
                val contacts = when {
                    // Only the first status decides. The online check comes first, so an online
                    // residential customer gets the online-only list. On an empty list first()
                    // throws, and the subscriber sends that to the error branch below.
                    contractStatusList.first().isOnlineCustomer ->
                        ContactUiModel.resiOnlineOnlyContacts()
                    contractStatusList.first().customerType == CustomerTypeUi.RESIDENCE ->
                            ContactUiModel.resiContacts()
                    else -> ContactUiModel.businessContacts()
                }
                contactsSubject.onNext(contacts)
            }, {
                // A 401 response maps to its own message and every other failure to the generic
                // one; both are logged.
                if (it is HttpException && it.code() == 401) {
                    error.onNext(R.string.bills_home_error)
                } else {
                    error.onNext(R.string.bills_home_error_generic)
                }
                jarvis.logError("Error getting Account Balance", it)
            }).addTo(subscriptions)
    }
}
