/*
 * Parses a meter search body with Gson and then collapses repeated entries before the response is
 * returned. First, inside each account, a run of consecutive contracts with the same contract
 * number is merged into the first contract of that run by appending the meter read details of the
 * later ones, and the later ones are removed. Then, across the result, consecutive accounts with
 * the same account number are merged in the same way through their opening meter reads.
 */
package com.fenbelix.edf.network.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenbelix.edf.data.remote.model.response.meter.Account
import com.fenbelix.edf.data.remote.model.response.meter.Contract
import com.fenbelix.edf.data.remote.model.response.meter.MeterSearchResponse
import com.fenbelix.edf.data.remote.model.response.meter.OpeningMeterRead
import com.fenbelix.edf.data.remote.model.response.meter.polling.MeterReadsDetail
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter

class MeterSearchResponseConverter(
    private val gson: Gson,
    private val type: Type
) : Converter<ResponseBody, MeterSearchResponse> {

    override fun convert(value: ResponseBody): MeterSearchResponse {
        var uncollapsedContractNumber = ""
        var contractNumberSection = -1
        var isMoreThanOneMeter = 0
        val listOfContracts: MutableList<Contract> = ArrayList()
        val listOfAccountsWithMoreThanOneMeter: MutableList<Account> = ArrayList()
        // The reader is built over the body's character stream before parsing, and use closes the
        // body once parsing and merging finish.
        val reader = gson.newJsonReader(value.charStream())

        return value.use {
            val obj = gson.getAdapter(TypeToken.get(type)).read(reader) as MeterSearchResponse
            obj.let {
                for (account in it.result.accounts) {
                    // Both trackers are reset for each account, so runs never span two accounts.
                    uncollapsedContractNumber = ""
                    contractNumberSection = -1

                    if (account.contracts != null && account.contracts.isNotEmpty()) {
                        if (isMoreThanOneMeter == 0) isMoreThanOneMeter = 1
                        for ((position, contract) in account.contracts.withIndex()) {
                            // Only adjacent duplicates merge, so contracts A, A, B, A give A with
                            // both first reads, then B, then the last A kept apart because B reset
                            // the tracker.
                            if (contract.contract == uncollapsedContractNumber) {
                                (account.contracts[contractNumberSection].meterReadsDetails as MutableList<MeterReadsDetail>).addAll(
                                    contract.meterReadsDetails
                                )
                                listOfContracts.add(contract)
                            } else {
                                uncollapsedContractNumber = contract.contract
                                // Remembers the index of the first contract in the run, which
                                // receives the appended reads.
                                contractNumberSection = position
                            }
                        }
                        (account.contracts as MutableList<Contract>).removeAll(listOfContracts)
                    }
                }

                // Resets the trackers for the account pass, so the contract values above do not
                // carry over.
                uncollapsedContractNumber = ""
                contractNumberSection = -1
                for ((position, account) in it.result.accounts.withIndex()) {
                    // Accounts are compared only with the account just before them, so the run
                    // rule is the same as for contracts.
                    if (account.account == uncollapsedContractNumber) {
                        (it.result.accounts[contractNumberSection].openingMeterReads!! as MutableList<OpeningMeterRead>).addAll(account.openingMeterReads!!)
                        listOfAccountsWithMoreThanOneMeter.add(account)
                    } else {
                        uncollapsedContractNumber = account.account
                        contractNumberSection = position
                    }
                }
                (it.result.accounts as MutableList<Account>).removeAll(listOfAccountsWithMoreThanOneMeter)
            }
            obj
        }
    }
}
