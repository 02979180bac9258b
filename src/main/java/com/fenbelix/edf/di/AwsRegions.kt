/*
 * Holds one AWS region, resolved once from the id of the S3 EU Ireland region.
 */
package com.fenbelix.edf.di

import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.model.Region

internal object AwsRegions {
    /** AWS region. */
    val region: Regions = Regions.fromName(Region.EU_Ireland.firstRegionId)
}
