package com.fenbelix.edf.view.helppages.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Resource ids default to 0, which a page type that reads them would pass to getString or
 * getDrawable; text is always required.
 */
@Parcelize
data class HelpPageUiModel(
  val pageType: HelpPageType = HelpPageType.HELP_PAGE_SECTION_INTRO,
  val title: Int = 0,
  val imageRes: Int = 0,
  val text: Int,
  val linkText: Int? = null,
  val link: String = "",
  val headingTextRes: Int = 0,
  val lottieAnimation: Int = 0
) : Parcelable
