package com.fenbelix.edf.view.widget

/**
 * States that the auto top-up view shows.
 */
enum class ToggleState {
    ON,
    OFF,
    PENDING_ACTION_NEEDED,
    PENDING_WERE_WORKING_ON_IT,
    LOADING,
    API_ERROR
}
