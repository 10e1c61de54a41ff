/*
 * Supplies the Retrofit service for ad configuration, built against a base URL taken from
 * AppConfig and one shared OkHttpClient whose logging interceptor hands every line to a function
 * that drops it.
 */
package ads2

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import fennelor.kidspaint.business.common.ad.ZjAdConfigNetworkService
import app.config.AppConfig

/**
 * 广告配置客户端
 * 使用 Retrofit + OkHttp
 */
internal object ApiClient {
    
    private const val TAG = "GlobalNetwork"
    
    /**
     * API 基础 URL
     */
    val baseUrl: String get() = AppConfig.server("https://paint-api.example/drawapi/")
    
    /**
     * OkHttpClient 实例
     */
    private val client: OkHttpClient by lazy {
        // Created on first access, which happens when adConfigService is first read.
        createHttpClient()
    }
    
    /**
     * ZjAdConfigNetworkService 服务
     */
    val adConfigService: ZjAdConfigNetworkService get() =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ZjAdConfigNetworkService::class.java)
    
    /**
     * 创建 OkHttpClient
     */
    private fun createHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor(::logMessage).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        
        // The client is built once through the lazy property, while every read of adConfigService
        // makes a new Retrofit and service proxy around it and reads baseUrl again.
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()
    }
    
    // 日志消息直接丢弃，不输出
    private fun logMessage(message: String) =
        Unit
}
