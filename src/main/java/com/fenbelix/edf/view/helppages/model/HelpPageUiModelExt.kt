/*
 * Defines the static content of the help screens as HelpPageUiModel values, built from string and
 * drawable resource ids plus an optional button label and link. Each single-page function returns
 * a new model each time it is called, and its pageType selects a button-link page, a page in a
 * multi-page contextual flow, a section intro or end page, or a meter-reading page with an image.
 * The functions ending in Pages put these builders into lists in a fixed order. The combined
 * electricity and gas list joins the two meter sections one after the other.
 */
package com.fenbelix.edf.view.helppages.model

import com.edf.mobile.R

/**
 * No title is passed, so this page uses the constructor's default for title and carries only its
 * text and a button link.
 */
fun whyItsImportant() = HelpPageUiModel(
    pageType = HelpPageType.HELP_PAGE_BUTTON_LINK,
    text = R.string.help_why_its_important_text,
    linkText = R.string.help_why_its_important_button_text,
    link = "https://www.supplier.example/for-home/help-support/help-centre"
)

/* How To Pay Your Bill page */
fun howToPayYourBill() = HelpPageUiModel(
    pageType = HelpPageType.HELP_PAGE_BUTTON_LINK,
    text = R.string.help_how_to_pay_your_bill_text_card,
    linkText = R.string.help_how_to_pay_your_bill_button_text,
    link = "https://www.supplier.example/for-home/help-support/help-centre"
)

/* Top up with utrn page model */
fun topUpWithUtrnFirst() = HelpPageUiModel(
    pageType = HelpPageType.MULTIPAGE_CONTEXTUAL_HELP,
    title = R.string.help_page_top_up_with_utrn_title,
    text = R.string.help_top_up_with_utrn_first_text,
    linkText = R.string.watch_the_video_button_text,
    link = "https://youtu.be/6v108ol2nIw"
)

/**
 * linkText and link are left to their defaults, so in this three-page flow only the first and
 * third pages carry a link.
 */
fun topUpWithUtrnSecond() = HelpPageUiModel(
    pageType = HelpPageType.MULTIPAGE_CONTEXTUAL_HELP,
    title = R.string.help_page_top_up_with_utrn_title,
    text = R.string.help_top_up_with_utrn_second_text
)

/**
 * All three UTRN pages share one title resource, so the pages of the flow differ only in their
 * text and button.
 */
fun topUpWithUtrnThird() = HelpPageUiModel(
    pageType = HelpPageType.MULTIPAGE_CONTEXTUAL_HELP,
    title = R.string.help_page_top_up_with_utrn_title,
    text = R.string.help_top_up_with_utrn_third_text,
    linkText = R.string.entering_your_utrn_manually_button_text,
    link = "https://youtu.be/6v108ol2nIw"
)

/**
 * Each call builds three new model instances, in first, second, third order.
 */
fun utrnPages() = listOf(
    topUpWithUtrnFirst(),
    topUpWithUtrnSecond(),
    topUpWithUtrnThird()
)

/* How to reconnect electricity page model */
fun howToReconnectElectricityFirst() = HelpPageUiModel(
    pageType = HelpPageType.MULTIPAGE_CONTEXTUAL_HELP,
    title = R.string.help_page_how_to_reconnect_electricity_title,
    text = R.string.help_how_to_reconnect_electricity_first_text,
    linkText = R.string.watch_the_video_button_text,
    link = "https://youtu.be/QuC2B35bGpo"
)

/**
 * This page has no link, so in the electricity reconnect flow only the first page carries the
 * video button.
 */
fun howToReconnectElectricitySecond() = HelpPageUiModel(
    pageType = HelpPageType.MULTIPAGE_CONTEXTUAL_HELP,
    title = R.string.help_page_how_to_reconnect_electricity_title,
    text = R.string.help_how_to_reconnect_electricity_second_text
)

/**
 * Builds a two-page flow that shares one title resource.
 */
fun howToReconnectElectricityPages() = listOf(
    howToReconnectElectricityFirst(),
    howToReconnectElectricitySecond()
)

/* How to reconnect gas page model */
fun howToReconnectGasFirst() = HelpPageUiModel(
    pageType = HelpPageType.MULTIPAGE_CONTEXTUAL_HELP,
    title = R.string.help_how_to_reconnect_gas_title,
    text = R.string.help_how_to_reconnect_gas_first_text,
    linkText = R.string.watch_the_video_button_text,
    link = "https://youtu.be/QuC2B35bGpo"
)

/**
 * This page sets only pageType, title and text, as does the third gas page.
 */
fun howToReconnectGasSecond() = HelpPageUiModel(
    pageType = HelpPageType.MULTIPAGE_CONTEXTUAL_HELP,
    title = R.string.help_how_to_reconnect_gas_title,
    text = R.string.help_how_to_reconnect_gas_second_text
)

/**
 * This is the last gas reconnect page and has no link.
 */
fun howToReconnectGasThird() = HelpPageUiModel(
    pageType = HelpPageType.MULTIPAGE_CONTEXTUAL_HELP,
    title = R.string.help_how_to_reconnect_gas_title,
    text = R.string.help_how_to_reconnect_gas_third_text
)

/**
 * Builds a three-page flow in which only the first page has a link.
 */
fun howToReconnectGasPages() = listOf(
    howToReconnectGasFirst(),
    howToReconnectGasSecond(),
    howToReconnectGasThird()
)

/* Electricity page model*/
fun electricitySectionIntro() = HelpPageUiModel(
    pageType = HelpPageType.HELP_PAGE_SECTION_INTRO,
    title = R.string.help_read_electricity_section_intro_title,
    text = R.string.help_read_electricity_meter_section_intro_text
)

/**
 * This is the end page of the electricity-only flow, and it ends with the why-it's-important
 * button and link.
 */
fun electricitySectionEnd() = HelpPageUiModel(
    pageType = HelpPageType.HELP_PAGE_SECTION_INTRO,
    title = R.string.help_read_electricity_section_end_title,
    text = R.string.help_read_electricity_meter_end_intro_text,
    linkText = R.string.help_why_its_important_button_text,
    link = "https://www.supplier.example/for-home/help-support/help-centre"
)

/**
 * Its title and text match electricitySectionEnd but it has no link. electricityGasPages uses it
 * between the two sections, so only the final gas end page offers the button.
 */
fun electricityGasSectionEnd() = HelpPageUiModel(
    pageType = HelpPageType.HELP_PAGE_SECTION_INTRO,
    title = R.string.help_read_electricity_section_end_title,
    text = R.string.help_read_electricity_meter_end_intro_text
)

/**
 * Meter-reading pages are the only pages here that pass imageRes, pairing a meter picture with its
 * reading instructions.
 */
fun electricityDigitalMeter() = HelpPageUiModel(
    pageType = HelpPageType.HELP_PAGE_READ_METER,
    title = R.string.help_read_electricity_meter_digital_image_title,
    imageRes = R.drawable.ic_digital_meter,
    text = R.string.help_read_electricity_meter_digital_text
)

/**
 * The electronic meter page is used only in electricity flows, because the gas lists have no
 * electronic page.
 */
fun electricityElectronicMeter() = HelpPageUiModel(
    pageType = HelpPageType.HELP_PAGE_READ_METER,
    title = R.string.help_read_electricity_meter_electronic_image_title,
    imageRes = R.drawable.ic_electronic_meter,
    text = R.string.help_read_electricity_meter_electronic_text
)

/**
 * The dial meter picture is shared with gasDialMeter, while the title and text resources differ.
 */
fun electricityDialMeter() = HelpPageUiModel(
    pageType = HelpPageType.HELP_PAGE_READ_METER,
    title = R.string.help_read_electricity_meter_dial_image_title,
    imageRes = R.drawable.ic_dial_meter,
    text = R.string.help_read_electricity_meter_dial_text
)

/**
 * Builds five pages: an intro, then the digital, electronic and dial meter pages, then the end
 * page with the link.
 */
fun electricityPages() = listOf(
    electricitySectionIntro(),
    electricityDigitalMeter(),
    electricityElectronicMeter(),
    electricityDialMeter(),
    electricitySectionEnd()
)

/* Gas page model */
fun gasSectionIntro() = HelpPageUiModel(
    pageType = HelpPageType.HELP_PAGE_SECTION_INTRO,
    title = R.string.help_read_gas_section_intro_title,
    text = R.string.help_read_gas_meter_section_intro_text
)

/**
 * This list calls functions declared further down, which Kotlin allows for top-level functions. It
 * builds four pages, with no electronic meter page.
 */
fun gasPages() = listOf(
    gasSectionIntro(),
    gasDigitalMeter(),
    gasDialMeter(),
    gasSectionEnd()
)

/**
 * This page uses the same electricity end title, text and link resources as electricitySectionEnd,
 * so both pages show the same content.
 */
fun gasSectionEnd() = HelpPageUiModel(
    pageType = HelpPageType.HELP_PAGE_SECTION_INTRO,
    title = R.string.help_read_electricity_section_end_title,
    text = R.string.help_read_electricity_meter_end_intro_text,
    linkText = R.string.help_why_its_important_button_text,
    link = "https://www.supplier.example/for-home/help-support/help-centre"
)

/**
 * This page reuses the ic_digital_meter drawable from the electricity section, with gas-specific
 * title and text.
 */
fun gasDigitalMeter() = HelpPageUiModel(
    pageType = HelpPageType.HELP_PAGE_READ_METER,
    title = R.string.help_read_gas_meter_digital_image_title,
    imageRes = R.drawable.ic_digital_meter,
    text = R.string.help_read_gas_meter_digital_text
)

/**
 * This page reuses the ic_dial_meter drawable, with gas-specific title and text.
 */
fun gasDialMeter() = HelpPageUiModel(
    pageType = HelpPageType.HELP_PAGE_READ_METER,
    title = R.string.help_read_gas_meter_dial_image_title,
    imageRes = R.drawable.ic_dial_meter,
    text = R.string.help_read_gas_meter_dial_text
)

/* Electricity + Gas page model */
fun electricityGasPages() = listOf(
    electricitySectionIntro(),
    electricityDigitalMeter(),
    electricityElectronicMeter(),
    electricityDialMeter(),
    electricityGasSectionEnd(),
    gasSectionIntro(),
    gasDigitalMeter(),
    gasDialMeter(),
    gasSectionEnd()
)
