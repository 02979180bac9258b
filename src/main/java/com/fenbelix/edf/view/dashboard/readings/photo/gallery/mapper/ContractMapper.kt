/*
 * Injectable class with a no-argument constructor and no members.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.gallery.mapper

import javax.inject.Inject

class ContractMapper @Inject constructor()
