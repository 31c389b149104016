/*
 * Interface for local push data sources; it declares no members.
 */
package com.obsavel.lib_localnotification.data.source

interface ILocalPushDataSource
