/*
 * Lets a customer-care screen choose between a WhatsApp chat and a phone call, depending on
 * whether the detector finds WhatsApp on the device. The screen calls the on-methods, and each one
 * asks the detector again and pushes into one of three publish subjects. The screen receives those
 * events through the observe-methods, which pass each subject through observeOnUiAndHide. Publish
 * subjects replay nothing, so the screen must subscribe before it calls an on-method, or the event
 * is lost.
 */
package com.fenbelix.edf.cardpayment2.customercare

import android.app.Application
import android.content.Context
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.view.dashboard.help.contact.WhatsAppDetector
import com.fenbelix.edf.viewmodel.FormInputs
import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

class CustomerCareViewModel @Inject constructor(
    application: Application, jarvis: AppLogger, schedulerProvider: SchedulerProvider,
    private val whatsAppDetector: WhatsAppDetector,
    @Named("whatsAppChat") private val whatsAppChatNumber: String
) : FormViewModel(application, jarvis, schedulerProvider), FormInputs, FormOutputs {

    private val showCallOrWhatsApp: PublishSubject<Boolean> = PublishSubject.create()
    private val makeCallToEdfCustomerCare: PublishSubject<Unit> = PublishSubject.create()
    private val openEdfWhatsAppForCustomer: PublishSubject<String> = PublishSubject.create()


    /**
     * Sends the injected chat number when WhatsApp is found; otherwise it falls back to asking the
     * screen to place a call.
     */
    fun onWhatsAppClicked(context: Context) {
        if (whatsAppDetector.isWhatsAppAvailable(context)) {
            openEdfWhatsAppForCustomer.onNext(whatsAppChatNumber)
        } else {
            makeCallToEdfCustomerCare.onNext(Unit)
        }
    }

    fun onCheckWhatsAppAvailability(context: Context) {
        showCallOrWhatsApp.onNext(whatsAppDetector.isWhatsAppAvailable(context))
    }

    fun observeOpenEdfWhatsAppForCustomer(): Observable<String> = openEdfWhatsAppForCustomer.observeOnUiAndHide()

    fun observeShowCallOrWhatsApp(): Observable<Boolean> = showCallOrWhatsApp.observeOnUiAndHide()

    fun observeMakeCallToEdfCustomerCare(): Observable<Unit> = makeCallToEdfCustomerCare.observeOnUiAndHide()
}
