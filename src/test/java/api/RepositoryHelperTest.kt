/*
 * Points RepositoryHelper at a local HttpServer on a free port that answers every path with status
 * 500. It then stops the server, so the same request cannot connect.
 */
package api

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.io.IOException
import java.net.InetSocketAddress

// Job: the request wrapper hands a failed call back as an error, with no data: a server error, then no network.
@RunWith(RobolectricTestRunner::class)
class RepositoryHelperTest {

    @Test
    fun serverErrorAndNoNetworkComeBackAsErrors() = runBlocking {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A length of -1 sends the headers with no body.
        server.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        server.start()
        // Retrofit requires a base URL that ends in a slash.
        RepositoryHelper.baseUrl = "http://127.0.0.1:" + server.address.port + "/"

        val serverError = RepositoryHelper.request { queryPayGoods() }
        assertNull(serverError.data)
        assertTrue(serverError.error is HttpException)

        server.stop(0)
        val noNetwork = RepositoryHelper.request { queryPayGoods() }
        assertNull(noNetwork.data)
        // With the server stopped the connection fails, and Retrofit reports that as an
        // IOException rather than an HttpException.
        assertTrue(noNetwork.error is IOException)
    }
}
