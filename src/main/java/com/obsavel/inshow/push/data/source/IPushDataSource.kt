/*
 * Marker type for push data sources; it declares no members.
 */
package com.obsavel.inshow.push.data.source

interface IPushDataSource
