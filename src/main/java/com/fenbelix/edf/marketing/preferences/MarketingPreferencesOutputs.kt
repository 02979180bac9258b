/*
 * Adds one stream, whether the allow-messages option is checked, to the form outputs.
 */
package com.fenbelix.edf.marketing.preferences

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface MarketingPreferencesOutputs : FormOutputs {

    fun observeAllowMessagesChecked(): Observable<Boolean>
}
