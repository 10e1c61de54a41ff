/*
 * Builds one process-wide Retrofit service for ZjAdConfigNetworkService on an OkHttp client whose
 * interceptor writes each request and response, bodies included, to Logcat under networkTag.
 */
package com.renriren.studymath.foundation

import android.util.Log
import app.config.AppConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object GlobalObjects
{
    const val networkTag : String = "GlobalNetwork"

    val baseUrl : String = AppConfig.server("https://api.drawservice.example/drawapi/")

    private val okHttpClientLazy = lazy {
        // Level BODY logs headers and full bodies of every call.
        val logger = HttpLoggingInterceptor {
                //打印网络请求日志
                Log.d(networkTag, it)
            }
            .apply { level = HttpLoggingInterceptor.Level.BODY }

        OkHttpClient.Builder()
            .addInterceptor(logger)
            .build()
    }

    private val okHttpClient get() = okHttpClientLazy.value

    // Created when GlobalObjects is first accessed, which reads okHttpClient and so creates the
    // client at that moment.
    val networkService:ZjAdConfigNetworkService = with(Retrofit.Builder()) {
        baseUrl(baseUrl)
        client(okHttpClient)
        addConverterFactory(GsonConverterFactory.create())
        build().create(ZjAdConfigNetworkService::class.java)
    }
}
