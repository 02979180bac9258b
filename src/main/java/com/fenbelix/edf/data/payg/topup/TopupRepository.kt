/*
 * Persists adhoc top-up state in SharedPreferences. The electricity and gas top-up objects are
 * serialized to JSON with Gson, while previous balances and update times are stored as raw
 * strings. Each value has its own key, so a setter, getter or clear method for one key never
 * touches another. Every write uses apply, which updates the in-memory preferences at once and
 * commits to disk asynchronously, so a read right after a write sees the new value.
 */
package com.fenbelix.edf.data.payg.topup

import android.content.SharedPreferences
import com.google.gson.Gson
import com.fenbelix.edf.adhoc.model.TopupElecData
import com.fenbelix.edf.adhoc.model.TopupGasDataWithTimeOfApi

/**
 * These strings are what is saved on the device. Changing any of them leaves data written under
 * the old key unread.
 */
const val ADHOC_TOP_UP_LIST_ELEC = "adhocTopUpElecConfirmationList"
const val ADHOC_TOP_UP_LIST_GAS = "adhocTopUpConfirmationList"
const val PREVIOUS_BALANCE_ELEC = "previousBalanceElec"
const val PREVIOUS_BALANCE_GAS = "previousBalanceGas"
const val PREVIOUS_BALANCE = "previousBalance"
const val PREVIOUS_UPDATED_TIME_ELEC = "previousUpdatedTimeElec"
const val PREVIOUS_UPDATED_TIME_GAS = "previousUpdatedTimeGas"
const val PREVIOUS_UPDATED_TIME = "previousUpdatedTime"



/**
 * Nothing is cached here, so every getter reads straight from the preferences.
 */
class TopupRepository(
        private var sharedPreferences: SharedPreferences,
        private var gson: Gson) : TopupRepositoryType {

    override fun getElecTopUpData(): TopupElecData? {
        val data = sharedPreferences.getString(ADHOC_TOP_UP_LIST_ELEC, "")
        return if (data != null) {
            // Parses the stored JSON back into TopupElecData; malformed stored text makes Gson
            // throw out of this getter.
            gson.fromJson(data, TopupElecData::class.java)
        } else {
            null
        }
    }

    override fun setElecTopUpData(data: TopupElecData) {
        // The whole object replaces whatever JSON was stored before, with no merging into earlier
        // entries.
        sharedPreferences.edit().putString(ADHOC_TOP_UP_LIST_ELEC, gson.toJson(data)).apply()
    }

    override fun getGasTopUpData(): TopupGasDataWithTimeOfApi? {
        val data = sharedPreferences.getString(ADHOC_TOP_UP_LIST_GAS, "")
        return if (data != null) {
            // Same as the electricity path, but parsed as TopupGasDataWithTimeOfApi.
            gson.fromJson(data, TopupGasDataWithTimeOfApi::class.java)
        } else {
            null
        }
    }

    override fun setGasTopUpData(data: TopupGasDataWithTimeOfApi) {
        sharedPreferences.edit().putString(ADHOC_TOP_UP_LIST_GAS, gson.toJson(data)).apply()
    }

    /**
     * A missing key reads back as the getter's default rather than null.
     */
    override var previousBalanceElec: String?
        get() = sharedPreferences.getString(PREVIOUS_BALANCE_ELEC, "")
        set(balance: String?) {
            // Passing null stores null, which SharedPreferences treats as removing the key, so the
            // next read returns the default.
            sharedPreferences.edit().putString(PREVIOUS_BALANCE_ELEC, balance).apply()
        }

    override var previousBalanceGas: String?
        get() = sharedPreferences.getString(PREVIOUS_BALANCE_GAS, "")
        set(balance: String?) {
            sharedPreferences.edit().putString(PREVIOUS_BALANCE_GAS, balance).apply()
        }

    /**
     * This combined balance uses its own key and is independent of the per-fuel balances.
     */
    override var previousBalance: String?
        get() = sharedPreferences.getString(PREVIOUS_BALANCE, "")
        set(balance: String?) {
            sharedPreferences.edit().putString(PREVIOUS_BALANCE, balance).apply()
        }

    /**
     * Update times are plain strings; nothing here parses or checks their format.
     */
    override var previousUpdatedTimeElec: String?
        get() = sharedPreferences.getString(PREVIOUS_UPDATED_TIME_ELEC, "")
        set(updatedTime: String?) {
            sharedPreferences.edit().putString(PREVIOUS_UPDATED_TIME_ELEC, updatedTime).apply()
        }

    override var previousUpdatedTimeGas: String?
        get() = sharedPreferences.getString(PREVIOUS_UPDATED_TIME_GAS, "")
        set(updatedTime: String?) {
            sharedPreferences.edit().putString(PREVIOUS_UPDATED_TIME_GAS, updatedTime).apply()
        }

    override var previousUpdatedTime: String?
        get() = sharedPreferences.getString(PREVIOUS_UPDATED_TIME, "")
        set(updatedTime: String?) {
            sharedPreferences.edit().putString(PREVIOUS_UPDATED_TIME, updatedTime).apply()
        }

    /**
     * Removes only the electricity JSON. Electricity balance and time stay until their own clear
     * methods run.
     */
    override fun clearElecTopUpData() {
        sharedPreferences.edit()
                .remove(ADHOC_TOP_UP_LIST_ELEC)
                .apply()
    }

    /**
     * Removes only the gas JSON; the gas balance and time keys are left as they are.
     */
    override fun clearGasTopUpData() {
        sharedPreferences.edit()
                .remove(ADHOC_TOP_UP_LIST_GAS)
                .apply()
    }

    override fun clearPreviousBalanceElec() {
        sharedPreferences.edit()
                .remove(PREVIOUS_BALANCE_ELEC)
                .apply()
    }

    override fun clearPreviousBalanceGas() {
        sharedPreferences.edit()
                .remove(PREVIOUS_BALANCE_GAS)
                .apply()
    }

    /**
     * Clears only the combined balance key; the per-fuel balance keys are untouched.
     */
    override fun clearPreviousBalance() {
        sharedPreferences.edit()
                .remove(PREVIOUS_BALANCE)
                .apply()
    }

    override fun clearPreviousUpdatedTimeElec() {
        sharedPreferences.edit()
                .remove(PREVIOUS_UPDATED_TIME_ELEC)
                .apply()
    }

    override fun clearPreviousUpdatedTimeGas() {
        sharedPreferences.edit()
                .remove(PREVIOUS_UPDATED_TIME_GAS)
                .apply()
    }

    /**
     * Clears only the combined time key; the electricity and gas times remain.
     */
    override fun clearPreviousUpdatedTime() {
        sharedPreferences.edit()
                .remove(PREVIOUS_UPDATED_TIME)
                .apply()
    }


}
