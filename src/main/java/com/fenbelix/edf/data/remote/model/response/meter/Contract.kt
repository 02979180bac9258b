/*
 * One contract's identifier with the meter read details returned for it.
 */
package com.fenbelix.edf.data.remote.model.response.meter

import com.fenbelix.edf.data.remote.model.response.meter.polling.MeterReadsDetail

data class Contract(val contract: String,
                    val meterReadsDetails: List<MeterReadsDetail>)
