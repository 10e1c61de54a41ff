/*
 * Hands out one Retrofit client per base URL, built with a Gson converter and kept in a static
 * concurrent map for reuse.
 */
package app.network;

import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络层
 */
public class RetrofitProvider
{
    public static final ConcurrentHashMap<String, Retrofit> clientCache = new ConcurrentHashMap<>();

    /**
     * 获取 Retrofit 实例（按 baseUrl 缓存）
     */
    public static Retrofit getClient(String serverUrl)
    {
        String baseUrl = serverUrl == null ? "" : serverUrl;

        if (!baseUrl.endsWith("/"))
        {
            baseUrl += "/";
        }

        Retrofit cachedClient = clientCache.get(baseUrl);

        if (cachedClient != null)
        {
            return cachedClient;
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        clientCache.put(baseUrl, retrofit);

        return retrofit;
    }
}
