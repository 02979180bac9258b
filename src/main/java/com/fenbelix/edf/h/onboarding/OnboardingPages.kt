/*
 * Builds the ordered lists of page models that the onboarding and what's new flows show, one model
 * per page. createOnboardingPages always starts with the landing and home pages and always ends
 * with the help and support page, whose visible button is set to close the flow; the pages in
 * between depend on the payment status and two flags. createWhatsNewPages always starts with the
 * what's new landing page and then adds at most one bill generated page, chosen by payment method.
 * Each page comes from a no-argument factory that fills an OnboardingAndWhatsNewModel with fixed
 * resource ids and button settings, so the order of the add calls is the order of the pages.
 */
package com.fenbelix.edf.h.onboarding

import com.edf.mobile.R
import com.fenbelix.edf.bills.mapping.PaymentMethod

/*
 * this keeps track of the defined pages for the onboarding and what's new flows
 */

fun createOnboardingPages(
    includePushNotificationPage: Boolean,
    isPayg: OnboardingPaygStatus,
    includeEnergyHubPage: Boolean
): List<OnboardingAndWhatsNewModel> {
    // Pages are returned in insertion order, so moving an add call below reorders the onboarding
    // flow.
    val pages = mutableListOf<OnboardingAndWhatsNewModel>()
    pages.add(createLandingPage())
    pages.add(createHomePage())
    // The when covers all three OnboardingPaygStatus values, so exactly one branch runs and adds
    // one or two pages; for example, ONBOARDING_PAYG_MIXED gives landing, home, bills, payg and
    // then the rest.
    when (isPayg) {
        OnboardingPaygStatus.ONBOARDING_PAYG -> {
            pages.add(createPaygPage())
        }
        // Mixed customers get both payment pages, with the bills page placed before the payg page.
        OnboardingPaygStatus.ONBOARDING_PAYG_MIXED -> {
            pages.add(createViewAndPayBillsPage())
            pages.add(createPaygPage())
        }
        // Non-payg customers get only the bills page, so the payg page is never shown to them.
        OnboardingPaygStatus.ONBOARDING_NOT_PAYG -> {
            pages.add(createViewAndPayBillsPage())
        }
    }
    // The accounts page follows the payment pages in every case.
    pages.add(createYourAccountsPage())
    // With both flags true and ONBOARDING_NOT_PAYG the list holds 7 pages (landing, home, bills,
    // accounts, push, energy hub, help); with both flags false it holds 5.
    if (includePushNotificationPage) pages.add(createPushNotificationPage())
    if (includeEnergyHubPage) pages.add(createEnergyHubPage())
    // Added last and unconditionally, so the page whose button closes the flow ends every
    // onboarding list.
    pages.add(createHelpAndSupportPage())
    return pages
}

/**
 * Unlike createOnboardingPages, this takes no flags; only the payment method changes the result.
 */
fun createWhatsNewPages(ccOrDD: PaymentMethod): List<OnboardingAndWhatsNewModel> {
    val pages = mutableListOf<OnboardingAndWhatsNewModel>()
    // Always added first, so the result holds one page for any payment method and two for DD or
    // CC.
    pages.add(createWhatsNewPage1())
    // the bill generated page depends on whether the customer pays by direct debit or credit card
    when (ccOrDD) {
        PaymentMethod.DD -> {
            // Both bill generated pages use INITIATE_ACTION with a visible turn on notifications
            // button; they differ only in their text and heading resources.
            pages.add(createBillGeneratedDebitPage())

        }
        PaymentMethod.CC -> {
            pages.add(createBillGeneratedCreditPage())
        }

        else -> {
        }
    }

    // Any other PaymentMethod value falls into the empty else branch, so only the what's new
    // landing page is returned.
    return pages
}

//default landing page for the welcome and on-boarding slides
fun createLandingPage() = OnboardingAndWhatsNewModel(
    PageType.PAGE_TYPE_ONBOARDING,
    imageRes = null,
    imageTitleRes = 0,
    buttonState = ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_GONE,
    buttonTextRes = null,
    textRes = R.string.onboarding_page_landing_text,
    buttonNavigationAction = "",
    headingTextRes = R.string.onboarding_page_landing_heading,
    lottieAnimation = R.raw.onboarding_welcome_animation
)

//household info page for the app
fun createHomePage() = OnboardingAndWhatsNewModel(
    PageType.PAGE_TYPE_ONBOARDING,
    buttonState = ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_GONE,
    textRes = R.string.onboarding_page_home_text,
    buttonNavigationAction = "",
    headingTextRes = R.string.onboarding_page_home_heading,
    lottieAnimation = R.raw.onboarding_home_animation
)

//payg info page for the app
fun createPaygPage() = OnboardingAndWhatsNewModel(
    PageType.PAGE_TYPE_ONBOARDING,
    buttonState = ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_GONE,
    textRes = R.string.onboarding_page_payg_text,
    buttonNavigationAction = "",
    headingTextRes = R.string.onboarding_page_payg_heading,
    lottieAnimation = R.raw.payg_animation_onboarding
)

//View and pay bills info page for the app
fun createViewAndPayBillsPage() = OnboardingAndWhatsNewModel(
    PageType.PAGE_TYPE_ONBOARDING,
    buttonState = ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_GONE,
    textRes = R.string.onboarding_page_view_and_pay_bills_text,
    buttonNavigationAction = "",
    headingTextRes = R.string.onboarding_page_view_and_pay_bills_heading,
    lottieAnimation = R.raw.onboarding_view_and_pay_bills_animation
)

//your account user details page for the app
fun createYourAccountsPage() = OnboardingAndWhatsNewModel(
    PageType.PAGE_TYPE_ONBOARDING,
    buttonState = ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_GONE,
    textRes = R.string.onboarding_page_your_accounts_text,
    buttonNavigationAction = "",
    headingTextRes = R.string.onboarding_page_your_accounts_heading,
    lottieAnimation = R.raw.onboarding_manage_accounts_animation
)

//your energy hub info page for the app
fun createEnergyHubPage() = OnboardingAndWhatsNewModel(
    PageType.PAGE_TYPE_ONBOARDING,
    buttonState = ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_GONE,
    textRes = R.string.onboarding_page_energy_hub_text,
    buttonNavigationAction = "",
    headingTextRes = R.string.onboarding_page_energy_hub_heading,
    lottieAnimation = R.raw.onboarding_energy_hub_animation
)

//help and support info page for the app
fun createHelpAndSupportPage() = OnboardingAndWhatsNewModel(
    PageType.PAGE_TYPE_ONBOARDING,
    ButtonActionType.ONBOARDING_AND_WHATS_NEW_BUTTON_ACTION_CLOSE,
    buttonState = ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_VISIBLE,
    textRes = R.string.on_boarding_help_support,
    buttonTextRes = R.string.ok,
    buttonNavigationAction = "",
    headingTextRes = R.string.onboarding_page_help_and_support_heading,
    lottieAnimation = R.raw.onboarding_help_and_support_animation
)

//push notification page, its button initiates turning notifications on
fun createPushNotificationPage() = OnboardingAndWhatsNewModel(
    PageType.PAGE_TYPE_ONBOARDING,
    ButtonActionType.ONBOARDING_AND_WHATS_NEW_BUTTON_ACTION_INITIATE_ACTION,
    buttonState = ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_VISIBLE,
    textRes = R.string.onboarding_push_screen_message,
    buttonTextRes = R.string.turn_on_notifications,
    buttonNavigationAction = "",
    headingTextRes = R.string.onboarding_push_screen_heading,
    lottieAnimation = R.raw.onboarding_push_screen_animation
)

/**
 * whats-new landing page
 */
fun createWhatsNewPage1()= OnboardingAndWhatsNewModel(
    PageType.PAGE_TYPE_WHATS_NEW,
    buttonState = ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_GONE,
    textRes = R.string.whats_new_page1_text,
    buttonNavigationAction = "",
    headingTextRes = R.string.whats_new_page1_heading,
    lottieAnimation = R.raw.whatsnew_landing_animation
)

/**
 * whats-new page
 * Direct debit bill generated page
 */
fun createBillGeneratedDebitPage() = OnboardingAndWhatsNewModel(
    PageType.PAGE_TYPE_WHATS_NEW,
    buttonActionType = ButtonActionType.ONBOARDING_AND_WHATS_NEW_BUTTON_ACTION_INITIATE_ACTION,
    buttonState = ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_VISIBLE,
    textRes = R.string.whats_new_page_bill_generated_text_debit_customer,
    buttonTextRes = R.string.turn_on_notifications,
    headingTextRes = R.string.whats_new_page_bill_generated_heading_direct_debit,
    lottieAnimation = R.raw.bill_generated_whats_new_anim
)

/**
 * whats-new page
 * Credit Card bill generated page
 */
fun createBillGeneratedCreditPage() = OnboardingAndWhatsNewModel(
    PageType.PAGE_TYPE_WHATS_NEW,
    ButtonActionType.ONBOARDING_AND_WHATS_NEW_BUTTON_ACTION_INITIATE_ACTION,
    buttonState = ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_VISIBLE,
    textRes = R.string.whats_new_page_bill_generated_text_credit_customer,
    buttonTextRes = R.string.turn_on_notifications,
    headingTextRes = R.string.whats_new_page_bill_generated_heading_credit_customer,
    lottieAnimation = R.raw.bill_generated_whats_new_anim
)
