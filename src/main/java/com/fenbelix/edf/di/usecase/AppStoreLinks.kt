/*
 * Builds a market-scheme link and a web store link for one package name; both are fixed at
 * construction.
 */
package com.fenbelix.edf.di.usecase

class AppStoreLinks(appPackageName: String) {
    private val marketUrl = "market://details?id=$appPackageName"
    private val webUrl = "https://play.google.com/store/apps/details?id=$appPackageName"

    fun getWebUrl(): String {
        return webUrl
    }

    fun getMarketUrl(): String {
        return marketUrl
    }
}
