package com.fenbelix.edf.view.widget

/**
 * States that the low balance alert module shows.
 */
enum class IndicatorState {
    ON,
    OFF,
    /**
     * The module shows ERROR and ERROR_API the same way.
     */
    ERROR,
    ERROR_API
}
