/*
 * Repository implementation holding a data source; its interface declares no members.
 */
package com.obsavel.lib_localnotification.data.source

class DefaultLocalPushRepository(private val remoteDataSource: ILocalPushDataSource) : ILocalPushRepository
