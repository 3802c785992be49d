package network

import app.util.JsonParser
import com.elnomex.core.data.model.AccessTokens
import com.elnomex.notification.BuildConfig
import errors.ErrorInfo
import okhttp3.OkHttpClient
import prefs.Prefs
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The one client of the app's server (BuildConfig.API_BASE_URL). Each call carries the stored
 * access token; a call answered 401 fails with a TOKEN_EXPIRED ErrorInfo, which makes a
 * TokenRefreshDataSource refresh the token and replay.
 */
object RetrofitClient {
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val tokens = JsonParser.fromJson(Prefs.getString("sp_access_tokens", ""), AccessTokens::class.java, true)
        val request = chain.request().newBuilder()
        // No stored tokens, or an empty access token, sends the request with no Authorization
        // header.
        if (!tokens?.accessToken.isNullOrEmpty()) {
            // Example: tokenType "Bearer" and token "abc" give "Bearer abc".
            request.header("Authorization", "${tokens!!.tokenType} ${tokens.accessToken}")
        }
        val response = chain.proceed(request.build())
        // A 401 never reaches the caller as a response; the body is read once, into the message.
        if (response.code == 401) {
            throw ErrorInfo(0, 0, ErrorInfo.ErrorType.TOKEN_EXPIRED, response.body?.string())
        }
        response
    }.build()

    /**
     * Each call builds a new Retrofit over the same shared client.
     */
    @JvmStatic
    fun retrofit(): Retrofit = build(BuildConfig.API_BASE_URL, client)

    /** The server setting wins over url; the two flags have no use here. */
    @JvmStatic
    fun createRetrofit(url: String, flag1: Boolean, flag2: Boolean, connectSec: Long, readSec: Long): Retrofit =
        build(BuildConfig.API_BASE_URL.ifEmpty { url }, client.newBuilder()
            .connectTimeout(connectSec, TimeUnit.SECONDS).readTimeout(readSec, TimeUnit.SECONDS).build())

    private fun build(url: String, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(url)
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(JsonParser.getGson(false)))
        // Synchronous, on the caller's scheduler: an enqueued call would turn the interceptor's
        // ErrorInfo into an IOException on OkHttp's own thread.
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
        .build()
}
