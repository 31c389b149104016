/*
 * Holds the push data source given at construction and adds no members.
 */
package com.obsavel.inshow.push.data.source

class DefaultPushRepository(private val remoteDataSource: IPushDataSource) : IPushRepository
