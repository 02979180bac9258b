/*
 * Holds one meter reading record, with every value, including the read itself, its dates and type,
 * kept as a non-null String.
 */
package com.fenbelix.edf.data.remote.model.response.meter.polling

data class MeterReadsDetail(val device: String,
                            val division: String,
                            val materialNumber: String,
                            val meterRead: String,
                            val meterReadBillDate: String,
                            val meterReadDate: String,
                            val meterReadType: String,
                            val register: String
)
