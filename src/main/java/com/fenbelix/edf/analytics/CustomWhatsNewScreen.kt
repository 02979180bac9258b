/*
 * Turns any caller-supplied name into the route of a "what's new" Screen.
 */
package com.fenbelix.edf.analytics

class CustomWhatsNewScreen(screenName: String) : Screen("what's new") {
  override val route: String = screenName
}
