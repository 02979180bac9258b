package com.fenbelix.edf.data.remote.model.response.meter

data class Contract(val contract: String,
                    val meterReadsDetails: List<MeterReadsDetail>)
