/*
 * Marker type for the push repository; it declares no members.
 */
package com.obsavel.inshow.push.data.source

interface IPushRepository
