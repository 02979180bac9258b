/*
 * Forwards a form id and optional parameters to calls on d0, adapting its callback interfaces to
 * plain Kotlin lambdas from the caller. showForm registers a b0 object that reports success
 * (setting a flag in CoronavirusPreferences for one fixed form id) or failure. It then registers a
 * FormCloseListener, which calls onClose only when the identifier it receives equals the shown
 * form id.
 */
package com.fenbelix.edf.medallia

import com.fenbelix.edf.coronavirus.CoronavirusPreferences
import com.medallia.digital.mobilesdk.b0
import com.medallia.digital.mobilesdk.d0
import com.medallia.digital.mobilesdk.n
import com.medallia.digital.mobilesdk.v
import com.medallia.digital.mobilesdk.x
import javax.inject.Inject

class MedalliaSurveyHelper @Inject constructor(private val medalliaRepository: CoronavirusPreferences) {

    fun showForm(formId: String,
                 customParameters: HashMap<String, Any> = HashMap(),
                 onClose: () -> Unit = {},
                 onSuccess: () -> Unit = {},
                 onError: () -> Unit = {}) {
        // An empty map is never passed on, so with the default HashMap() d0.f is not called at
        // all.
        if(customParameters.size > 0) d0.f(customParameters)
        d0.h(formId, object : b0 {
            override fun onSuccess() {
                onSuccess()
                // only this form's submission is remembered
                if (formId == "14596") {
                    medalliaRepository.isMedalliaFormSubmitted = true
                }
            }

            // Every call to a runs onError; the error value is neither inspected nor passed to the
            // caller.
            override fun a(error: v?) {
                onError()
            }
        })
        // The listener captures this form's id so that close events for other forms are ignored.
        d0.g(FormCloseListener(formId, onClose))
    }

    /**
     * Of the five x callbacks, only c acts, and only when identifier matches formId; the id and
     * form arguments are never used.
     */
    class FormCloseListener(private val formId: String, private val onClose: () -> Unit) : x {
        override fun b(id: Long, identifier: String, form: n?) {
            // no-op
        }

        override fun a(id: Long, identifier: String, form: n?) {
            // no-op
        }

        override fun c(id: Long, identifier: String, form: n?) {
            if (identifier == formId) {
                onClose()
            }
        }

        override fun e(id: Long, identifier: String, form: n?) {
            // no-op
        }

        override fun d(id: Long, identifier: String, form: n?, extra: String?) {
            // no-op
        }
    }
}
