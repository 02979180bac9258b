/*
 * Holds two fixed action lists that HomeViewModel checks through isCCOrDDAction and isPaygAction
 * to decide whether a next best action fits the account's pay type and can be shown.
 */
package com.fenbelix.edf.view.dashboard.home

/**
 * Covers bill generated and every payment-due stage, each for electricity, gas and dual fuel; a
 * new list is built on each call.
 */
internal fun getCcOrDdActions(): List<HomeAction> =
    listOf(
        HomeAction.BILL_GENERATED_ELEC,
        HomeAction.BILL_GENERATED_GAS,
        HomeAction.BILL_GENERATED_DUAL_FUEL,
        HomeAction.PAYMENT_DUE_SOON_ELEC,
        HomeAction.PAYMENT_DUE_SOON_GAS,
        HomeAction.PAYMENT_DUE_SOON_DUAL_FUEL,
        HomeAction.PAYMENT_DUE_ELEC,
        HomeAction.PAYMENT_DUE_GAS,
        HomeAction.PAYMENT_DUE_DUAL_FUEL,
        HomeAction.PAYMENT_OVER_DUE_ELEC,
        HomeAction.PAYMENT_OVER_DUE_GAS,
        HomeAction.PAYMENT_OVER_DUE_DUAL_FUEL,
        HomeAction.PAYMENT_SIGNIFICANTLY_DUE_ELEC,
        HomeAction.PAYMENT_SIGNIFICANTLY_DUE_GAS,
        HomeAction.PAYMENT_SIGNIFICANTLY_DUE_DUAL_FUEL,

    )

/**
 * Only these actions stop a pay-as-you-go account from getting the default model.
 */
internal fun getPaygActions(): List<HomeAction> =
    listOf(
        HomeAction.PAYG_NO_ACTION_ELECTRICITY,
        HomeAction.PAYG_NO_ACTION_GAS,

        HomeAction.UPDATE_EXPIRED_ELECTRICITY_ATU_CARD,
        HomeAction.UPDATE_EXPIRED_GAS_ATU_CARD,
        HomeAction.UPDATE_EXPIRING_ELECTRICITY_ATU_CARD,
        HomeAction.UPDATE_EXPIRING_GAS_ATU_CARD,
    )
