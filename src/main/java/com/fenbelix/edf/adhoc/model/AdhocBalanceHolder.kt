/*
 * Pairs an optional account id with its list of ad hoc balance entries.
 */
package com.fenbelix.edf.adhoc.model

class AdhocBalanceHolder(
    val accountId: String?,
    val listOfAdhocBalance: List<AdhocBalanceListData>
)
