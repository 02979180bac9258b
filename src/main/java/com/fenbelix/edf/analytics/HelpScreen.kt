/*
 * Fixed set of help routes: the private constructor means only the companion's five instances
 * exist, each passing "help" to Screen.
 */
package com.fenbelix.edf.analytics

class HelpScreen private constructor(override val route: String) : Screen("help") {
  companion object {
    val sendMessageEnterMessage = HelpScreen("/send-a-message/enter-message")
    val contactDetails = HelpScreen("/contact-details")
    val help = HelpScreen("/help")
    val helpSearch = HelpScreen("/help/search")
    val helpSearchResults = HelpScreen("/help/search/results")
  }
}
