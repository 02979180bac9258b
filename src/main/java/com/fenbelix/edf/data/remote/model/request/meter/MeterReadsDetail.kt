/*
 * Holds one meter read within a contract, with every field a string. Only isAutoSubmitRead is
 * nullable, and it defaults to null when omitted.
 */
package com.fenbelix.edf.data.remote.model.request.meter

data class MeterReadsDetail(
        val device: String,
        val division: String,
        val materialNumber: String,
        val meterRead: String,
        val meterReadBillDate: String,
        val meterReadDate: String,
        val meterReadType: String,
        val register: String,
        val isAutoSubmitRead:String? = null
)
