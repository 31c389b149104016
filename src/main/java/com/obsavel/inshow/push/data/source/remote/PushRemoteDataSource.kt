/*
 * One shared instance serves as the remote push data source, with no members.
 */
package com.obsavel.inshow.push.data.source.remote

import com.obsavel.inshow.push.data.source.IPushDataSource

object PushRemoteDataSource : IPushDataSource
