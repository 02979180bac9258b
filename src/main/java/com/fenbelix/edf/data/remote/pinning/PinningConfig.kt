/*
 * Holds two pinned host names and three public-key pins, each in the sha256/ plus base64 hash
 * form.
 */
package com.fenbelix.edf.data.remote.pinning

const val EDF_PINNING_DOMAIN_PREPRODUCTION = "pre.cus.api.utility.example"
const val EDF_PINNING_DOMAIN_PRODUCTION = "prd.cus.api.utility.example"

const val EDF_PINNING_CHARLES_KEY = "sha256/Cfo8GVj97ryY4mhm8B9O2pJVATD7U12WbBeDoSgRuGg="
const val EDF_PINNING_CURRENT_PUBLIC_KEY = "sha256/re2FKsNVZNj0Bd3vvdLYbQE6wtSgb1+HYCg/LN9/VS4="
/**
 * Joining two literals still yields a compile-time constant.
 */
const val EDF_PINNING_FUTURE_PUBLIC_KEY = "sha256/" + "GEVgQ7em2mL5ejTLJRofD5PCiyP78jb71rej9nh6mNo="
