/*
 * Builds fixed FaqSectionModel values, one per FAQ topic, and puts them into four ordered lists:
 * standard or PAYG, each with or without the energy hub section. Each getter returns a new
 * instance that pairs a key constant from the end of the file with a title string resource and a
 * drawable resource. The PAYG lists replace bills and payments and your meter with a single PAYG
 * section. The energy hub variants insert that section after smart meter and before tariffs.
 */
package com.fenbelix.edf.view.dashboard.help.faq.model

import com.edf.mobile.R

fun getCoronavirusSection() =
    FaqSectionModel(CORONAVIRUS_API_KEY, R.string.faq_coronavirus_title, R.drawable.ic_coronavirus_symbol)

fun getBillsAndPaymentsSection() =
    FaqSectionModel(BILLS_AND_PAY_API_KEY, R.string.faq_bills_and_payments_title, R.drawable.ic_edf_bills)

fun getYourMeterSection() =
    FaqSectionModel(YOUR_METER_API_KEY, R.string.faq_your_meter_title, R.drawable.ic_edf_readings)

fun getYourAccountSection() =
    FaqSectionModel(YOUR_ACCOUNT_API_KEY, R.string.faq_your_account_title, R.drawable.ic_edf_profile)

fun getMovingHomeSection() =
    FaqSectionModel(MOVING_HOME_KEY, R.string.faq_moving_home_title, R.drawable.ic_premises)

fun getYourSmartMeterSection() =
    FaqSectionModel(YOUR_SMART_METER_API_KEY, R.string.faq_your_smart_meter_title, R.drawable.ic_edf_smart_meter)

fun getEnergyHubSection() =
    FaqSectionModel(ENERGY_HUB_API_KEY, R.string.faq_energy_hub_title, R.drawable.ic_edf_energy_hub)

fun getTariffsSection() =
    FaqSectionModel(TARIFFS_API_KEY, R.string.faq_tariffs_title, R.drawable.ic_edf_tariff_details)

fun getEnergySavingTipsSection() =
    FaqSectionModel(ENERGY_SAVING_TIPS_API_KEY, R.string.faq_energy_saving_tips_title, R.drawable.ic_meter_electric)

/**
 * Unlike the other sections, its title uses the pay_g string rather than a faq_-prefixed one.
 */
fun getPaygSection() =
    FaqSectionModel(PAYG_API_KEY, R.string.pay_g, R.drawable.ic_pound_symbol)

/**
 * Eight sections for the standard case without the energy hub, in the order they are listed here.
 */
fun faqSections() =
    listOf(
        getCoronavirusSection(),
        getBillsAndPaymentsSection(),
        getYourMeterSection(),
        getYourAccountSection(),
        getMovingHomeSection(),
        getYourSmartMeterSection(),
        getTariffsSection(),
        getEnergySavingTipsSection()
    )

/**
 * Same as faqSections but with the energy hub placed after the smart meter section, giving nine
 * entries.
 */
fun faqSectionsWithEnergyHub() =
    listOf(
        getCoronavirusSection(),
        getBillsAndPaymentsSection(),
        getYourMeterSection(),
        getYourAccountSection(),
        getMovingHomeSection(),
        getYourSmartMeterSection(),
        getEnergyHubSection(),
        getTariffsSection(),
        getEnergySavingTipsSection()
    )

/**
 * Seven sections, with the PAYG section second, where the standard lists have bills and payments
 * and your meter.
 */
fun paygFaqSections() =
    listOf(
        getCoronavirusSection(),
        getPaygSection(),
        getYourAccountSection(),
        getMovingHomeSection(),
        getYourSmartMeterSection(),
        getTariffsSection(),
        getEnergySavingTipsSection()
    )

/**
 * The PAYG list with the energy hub after the smart meter section, giving eight entries.
 */
fun paygFaqSectionsWithEnergyHub() =
    listOf(
        getCoronavirusSection(),
        getPaygSection(),
        getYourAccountSection(),
        getMovingHomeSection(),
        getYourSmartMeterSection(),
        getEnergyHubSection(),
        getTariffsSection(),
        getEnergySavingTipsSection()
    )

/**
 * These keys fill FaqSectionModel.apiKey, and each string is distinct, so a key names exactly one
 * section.
 */
const val CORONAVIRUS_API_KEY = "new app coronavirus"
const val BILLS_AND_PAY_API_KEY = "new app bills and payments"
const val YOUR_METER_API_KEY = "new app your meter"
const val YOUR_ACCOUNT_API_KEY = "new app your account"
const val MOVING_HOME_KEY = "new app moving home"
const val YOUR_SMART_METER_API_KEY = "new app smart meter"
const val ENERGY_HUB_API_KEY = "new app energy hub"
const val TARIFFS_API_KEY = "new app tariffs"
const val ENERGY_SAVING_TIPS_API_KEY = "new app energy saving tips"
const val PAYG_API_KEY = "new app payg"
