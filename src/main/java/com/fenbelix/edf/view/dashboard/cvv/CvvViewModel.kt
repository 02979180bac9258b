/*
 * Keeps the CVV last passed to setCvv and checks a candidate's length against it. Both inputs and
 * outputs return the view model itself.
 */
package com.fenbelix.edf.view.dashboard.cvv

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.subjects.PublishSubject

open class CvvViewModel(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider
) : FormViewModel(application, jarvis, schedulerProvider), CvvInputs, CvvOutputs {

    private val refreshSubject = PublishSubject.create<String>()

    override val inputs: CvvInputs
        get() = this

    fun cvv(): String? {
        return cvv
    }

    private var cvv: String? = ""

    override val outputs: CvvOutputs get() = this

    fun isCvvValid(cvv: String): Boolean{
        // Any value passes while no CVV has been stored
        if (this.cvv.isNullOrEmpty()) return true
        // The range is inclusive: "12" and "12345" fail, while "123" and "1234" pass. Length
        // counts characters, not digits.
        return cvv.length >= 3 && cvv.length <= 4
    }

    override fun setCvv(cvv: String?) {
        this.cvv = cvv

    }
}
