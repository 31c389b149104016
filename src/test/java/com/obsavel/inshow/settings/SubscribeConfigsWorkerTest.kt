package com.obsavel.inshow.settings

import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.obsavel.framework.common.utils.GsonUtils
import com.obsavel.inshow.settings.data.source.DefaultSettingsRepository
import com.obsavel.inshow.settings.data.source.remote.SettingsRemoteDataSource
import com.obsavel.inshow.settings.data.source.remote.SubscribeResponse
import com.obsavel.inshow.settings.worker.SubscribeConfigsWorker
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = SubscriptionTestApp::class)
class SubscribeConfigsWorkerTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    private fun runWorker(): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() }
        )
        return runBlocking { SubscribeConfigsWorker(ApplicationProvider.getApplicationContext(), params).doWork() }
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("settings.base_url")
        SubscribeConfigsWorker.configRepository = null
    }

    @Test
    fun loadsTheConfigFromTheSettingsServerAndReturnsItsJson() {
        server.createContext("/subscribe/config") { exchange ->
            val body = """{"isShowtrial":1,"ordinaryYear":"vip_year_2","subscribe_config_status":1}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("settings.base_url", "http://127.0.0.1:${server.address.port}/")
        SubscribeConfigsWorker.configRepository = DefaultSettingsRepository(SettingsRemoteDataSource)

        val result = runWorker() as ListenableWorker.Result.Success
        val config = GsonUtils.fromJson<SubscribeResponse>(result.outputData.getString("worker_extras")!!)
        assertEquals(1, config.isShowtrial)
        assertEquals("vip_year_2", config.ordinaryYear)
        assertEquals(1, config.subscribeConfigStatus)
    }

    @Test
    fun failsWithoutARepositoryOrWhenTheServerHasNoConfig() {
        assertTrue(runWorker() is ListenableWorker.Result.Failure)

        server.createContext("/subscribe/config") { it.sendResponseHeaders(500, -1); it.close() }
        server.start()
        System.setProperty("settings.base_url", "http://127.0.0.1:${server.address.port}/")
        SubscribeConfigsWorker.configRepository = DefaultSettingsRepository(SettingsRemoteDataSource)
        assertTrue(runWorker() is ListenableWorker.Result.Failure)
    }
}
