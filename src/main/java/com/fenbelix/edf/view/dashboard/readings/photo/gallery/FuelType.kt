/*
 * Fuel categories that the gallery derives from the flow model's fuel name.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.gallery

enum class FuelType {
    Gas,
    Electricity,
    Unknown
}
