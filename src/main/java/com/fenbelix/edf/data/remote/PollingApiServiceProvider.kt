/*
 * Names the ServiceProvider that hands out the PollingApiService instance for injection.
 */
package com.fenbelix.edf.data.remote

interface PollingApiServiceProvider : ServiceProvider<PollingApiService>
