/*
 * Wraps any caller-supplied screen name as the route of a "help" Screen.
 */
package com.fenbelix.edf.analytics

class CustomHelpScreen(screenName: String) : Screen("help") {
  override val route: String = screenName
}
