/*
 * A single shared instance that keeps every interface default, so writes are dropped and loads
 * return nothing.
 */
package com.obsavel.inshow.home.data.source.remote

import com.obsavel.inshow.home.data.source.IHomeDataSource

object HomeRemoteDataSource : IHomeDataSource
