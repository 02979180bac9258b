/*
 * Adapts a Kotlin callback into an RxJava Consumer, forwarding each emitted PremiseResultUIModel
 * unchanged to onResponse.
 */
package com.fenbelix.edf.dashboard

import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.functions.Consumer

internal class PremiseResponseConsumer(
    private val onResponse: (PremiseResultUIModel) -> Unit
) : Consumer<PremiseResultUIModel> {
    override fun accept(response: PremiseResultUIModel) = onResponse(response)
}
