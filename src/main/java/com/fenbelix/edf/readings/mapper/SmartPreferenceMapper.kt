/*
 * Converts a smart preference response into its presentation model. The outcome is kept as
 * received, and each result entry becomes a presentation entry. Every string field of an entry is
 * copied with null turned into an empty string, so these fields are never null afterwards.
 */
package com.fenbelix.edf.readings.mapper

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.data.remote.model.response.meter.ResultSmartPreferenceResponse
import com.fenbelix.edf.data.remote.model.response.meter.SmartPreferenceResponse
import com.fenbelix.edf.fuel.ResultSmartPreferenceResponsePresentation
import com.fenbelix.edf.fuel.SmartPreferencePresentationModel
import javax.inject.Inject

class SmartPreferenceMapper @Inject constructor() : Mapper<SmartPreferenceResponse, SmartPreferencePresentationModel>() {

  /**
   * Arguments are positional, so their order must match the presentation class's parameter order.
   * Reordering either side would silently swap same-typed string values.
   */
  private fun toSmartPreferenceModel(smartPreferenceResponse: ResultSmartPreferenceResponse) =
          ResultSmartPreferenceResponsePresentation(smartPreferenceResponse.preferenceId.orEmpty(),
                  smartPreferenceResponse.businessPartner.orEmpty(),
                  smartPreferenceResponse.customerType.orEmpty(),
                  smartPreferenceResponse.createdByBusinessAgreement.orEmpty(),
                  smartPreferenceResponse.updatedByBusinessAgreement.orEmpty(),
                  smartPreferenceResponse.mpan.orEmpty(),
                  smartPreferenceResponse.mprn.orEmpty(),
                  smartPreferenceResponse.premiseId.orEmpty(),
                  smartPreferenceResponse.smartMeterPreference.orEmpty(),
                  smartPreferenceResponse.channel.orEmpty(),
                  smartPreferenceResponse.csaUserId.orEmpty(),
                  smartPreferenceResponse.smartPrefStartDate.orEmpty(),
                  smartPreferenceResponse.smartPrefEndDate.orEmpty(),
                  smartPreferenceResponse.createdTimestamp.orEmpty(),
                  smartPreferenceResponse.updatedTimestamp.orEmpty())

  override fun map(from: SmartPreferenceResponse): SmartPreferencePresentationModel {

    // A null result list maps to an empty list, just as an empty one does.
    return SmartPreferencePresentationModel(from.outcome,
            from.result?.map { toSmartPreferenceModel(it) } ?: listOf())
  }
}
