/*
 * Turns a read-adhoc-meter API response into an AdhocBalanceHolder. The raw results are sorted
 * newest request first by DatetimeDescComparator, then each is copied into an AdhocBalanceListData
 * with its electricity and gas status codes decoded by RequestStatusMapper, while the outcome
 * passes through unchanged.
 */
package com.fenbelix.edf.topup.model.mapper

import com.fenbelix.edf.adhoc.model.AdhocBalanceHolder
import com.fenbelix.edf.adhoc.model.AdhocBalanceListData
import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.data.payg.ReadAdhocMeterDataModel
import com.fenbelix.edf.data.payg.ReadAdhocMeterDataResult
import javax.inject.Inject

class ReadAdhocMeterMapper @Inject constructor(private val requestStatusMapper: RequestStatusMapper) : Mapper<ReadAdhocMeterDataModel, AdhocBalanceHolder>() {
    override fun map(from: ReadAdhocMeterDataModel): AdhocBalanceHolder {
        // sortedWith returns a new list and is stable, so entries with equal requestDatetime keep
        // their API order.
        val sortedResults = from
                .result
                .sortedWith(DatetimeDescComparator())

        val listData = arrayListOf<AdhocBalanceListData>()

        // One list entry per result; an empty result list yields an empty holder list.
        for (result in sortedResults) {
            listData.add(
                    AdhocBalanceListData(
                            result.elecMeterBalance,
                            result.elecEmergencyCreditBalance,
                            result.gasMeterBalance,
                            result.gasEmergencyCreditBalance,
                            result.requestId,
                            requestStatusMapper.toRequestStatus(result.elecWfRequestStatus),
                            requestStatusMapper.toRequestStatus(result.gasWfRequestStatus),
                            result.requestDatetime,
                            result.elecWfResponseTime,
                            result.gasWfResponseTime
                    )
            )
        }

        return AdhocBalanceHolder(
                from.outcome,
                listData)
    }

    // Newest request first
    class DatetimeDescComparator<T> : Comparator<T> {
        override fun compare(p0: T, p1: T): Int {
            // Arguments are swapped so larger datetimes sort first: for requestDatetime values a <
            // b, compare(a, b) returns compareValues(b, a) > 0, placing b before a. compareValues
            // ranks null lowest, so null datetimes end up last, and any argument that is not a
            // ReadAdhocMeterDataResult throws ClassCastException.
            return compareValues((p1 as ReadAdhocMeterDataResult).requestDatetime, (p0 as ReadAdhocMeterDataResult).requestDatetime)
        }
    }
}
