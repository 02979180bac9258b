/*
 * Kinds of help page. Each kind selects a layout and binding in HelpPagesAdapter.
 */
package com.fenbelix.edf.view.helppages.model

enum class HelpPageType {
  HELP_PAGE_READ_METER,
  HELP_PAGE_SECTION_INTRO,
  HELP_PAGE_BUTTON_LINK,
  MULTIPAGE_CONTEXTUAL_HELP
}
