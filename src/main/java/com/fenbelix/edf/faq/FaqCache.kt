/*
 * Serves FAQs from SharedPreferences while the stored copy is less than a day old. Otherwise it
 * fetches them from the remote source, converts the rows into FaqUiModel entries, keeps them in an
 * in-memory list, and stores them again with a fresh timestamp.
 */
package com.fenbelix.edf.faq

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenbelix.edf.data.remote.model.request.faq.FaqRequest
import com.fenbelix.edf.view.dashboard.help.faq.model.FaqUiModel
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class FaqCache(
    private val faqRemoteSource: FaqRemoteSource,
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : FaqRepository {

    companion object {
        private const val FAQS_SHARED_PREFS_KEY = "FAQS_SHARED_PREFS_KEY"
        private const val FAQS_TIMESTAMP_SHARED_PREFS_KEY = "FAQS_TIMESTAMP_SHARED_PREFS_KEY"
        /**
         * 86,400,000 ms.
         */
        private val CACHE_TTL_MILLIS = TimeUnit.DAYS.toMillis(1)
    }

    private var faqs : MutableList<FaqUiModel> = mutableListOf()

    private fun loadCachedFaqs(): List<FaqUiModel> {
        val cachedFaqsString = sharedPreferences.getString(FAQS_SHARED_PREFS_KEY, "")
        // A missing or blank entry gives an empty list, which makes getFaqs fetch from the remote
        // source.
        return if(cachedFaqsString.isNullOrBlank()) mutableListOf() else gson.fromJson(cachedFaqsString, FaqListTypeToken().type) as List<FaqUiModel>
    }

    private fun getCacheTimestamp(): Long {
        // 0 means no timestamp was ever saved, and getFaqs treats that as expired.
        return sharedPreferences.getLong(FAQS_TIMESTAMP_SHARED_PREFS_KEY, 0)
    }

    private fun saveFaqs(faqList: MutableList<FaqUiModel>) {
        sharedPreferences
            .edit()
            .putString(FAQS_SHARED_PREFS_KEY, gson.toJson(faqList))
            .apply()
    }

    private fun saveCacheTimestamp() {
        sharedPreferences
            .edit()
            .putLong(FAQS_TIMESTAMP_SHARED_PREFS_KEY, System.currentTimeMillis())
            .apply()
    }

    override fun getFaqs(): Single<MutableList<FaqUiModel>> {
        val cacheExpiryTimestamp = getCacheTimestamp()
        // Example: saved at T and read at T+23h, the stored list is loaded. At T+25h it is not,
        // and faqs keeps whatever this instance already holds. Only an empty list triggers a
        // fetch.
        if(cacheExpiryTimestamp > 0 && System.currentTimeMillis() - cacheExpiryTimestamp < CACHE_TTL_MILLIS) {
            faqs = loadCachedFaqs() as MutableList<FaqUiModel>
        }
        return if (faqs.isEmpty()) {
            faqRemoteSource.fetchFaqs(FaqRequest("new app"))
                .flatMap {
                    faqs.clear()
                    // The timestamp is written before the rows are parsed, so a fetch that then
                    // fails still records a save time.
                    saveCacheTimestamp()
                    // Only the first item is read. Each row must have at least three columns, used
                    // in order as the FaqUiModel arguments.
                    it.items[0].rows.forEach { faqModel ->
                        faqs.add(FaqUiModel(faqModel[0], faqModel[1], faqModel[2]))
                    }
                    saveFaqs(faqs)
                    // Returns the same list object that this cache keeps and later clears.
                    Single.just(faqs)
                }
        } else {
            Single.just(faqs)
        }
    }

    /**
     * Captures the generic ArrayList<FaqUiModel> type, so Gson can deserialise the stored JSON
     * into the right element type.
     */
    private class FaqListTypeToken : TypeToken<ArrayList<FaqUiModel>>()

}
