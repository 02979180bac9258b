/*
 * Exposes only the /paperless route, reported to Screen as "paperless".
 */
package com.fenbelix.edf.analytics

class PaperlessScreen private constructor(private val path: String) : Screen("paperless") {
  companion object {
    val paperless = PaperlessScreen("/paperless")
  }

  override val route: String get() = path
}
