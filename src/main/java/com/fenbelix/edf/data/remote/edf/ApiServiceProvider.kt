/*
 * Names the ServiceProvider that hands out the ApiService instance for injection.
 */
package com.fenbelix.edf.data.remote.edf

import com.fenbelix.edf.data.remote.ServiceProvider

interface ApiServiceProvider : ServiceProvider<ApiService>
