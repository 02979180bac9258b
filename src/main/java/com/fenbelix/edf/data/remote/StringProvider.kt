package com.fenbelix.edf.data.remote

/**
 * Supplies one string, such as a base URL read from the credentials.
 */
interface StringProvider : ServiceProvider<String>
