/*
 * Narrows the generic ServiceProvider contract to the gateway's VerifoneService.
 */
package com.fenbelix.edf.data.remote.verifone.service

import com.fenbelix.edf.data.remote.ServiceProvider

interface VerifoneServiceProvider : ServiceProvider<VerifoneService>
