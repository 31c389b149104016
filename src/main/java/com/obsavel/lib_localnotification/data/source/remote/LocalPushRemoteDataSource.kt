/*
 * Stateless singleton implementing the local push data source interface.
 */
package com.obsavel.lib_localnotification.data.source.remote

import com.obsavel.lib_localnotification.data.source.ILocalPushDataSource

object LocalPushRemoteDataSource : ILocalPushDataSource
