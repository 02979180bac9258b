package com.fenbelix.edf.di.payment.ui

import com.fenbelix.edf.viewmodel.FormOutputs

/**
 * Adds no members; it marks which form outputs belong to push notification handling.
 */
interface PushNotificationHandler : FormOutputs
