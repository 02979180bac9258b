package com.fenbelix.edf.viewmodel

/**
 * Actions that a screen sends to its [FormViewModel].
 */
interface FormInputs
