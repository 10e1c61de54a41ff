/*
 * Sends a like value to a recommendation server asynchronously through Retrofit. getRetrofit keeps
 * one static Retrofit instance, using the base URL that AppConfig.server returns for a default
 * address. sendLike creates the RecommendApi from that instance, wraps the value in a
 * LikeCountRequest and enqueues the call. Failures are logged as warnings; a successful response
 * body is read but not used.
 */
package app.recommend;

import com.renriren.more.data.LikeCountRequest;
import com.renriren.more.data.MoreResult;
import com.renriren.more.net.RecommendApi;

import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.config.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RecommendClient {

    public static Retrofit retrofit;

    public static void sendLike(String like) {
        LikeCountRequest request = new LikeCountRequest(like);
        RecommendApi api = getRetrofit().create(RecommendApi.class);
        Call<MoreResult> call = api.likeCount(request);
        // enqueue returns at once, and the callbacks run later. On Android, Retrofit delivers them
        // on the main thread by default.
        call.enqueue(new Callback<MoreResult>() {
            @Override
            public void onResponse(Call<MoreResult> call, Response<MoreResult> response) {
                // The string is discarded. A non-2xx response has a null body, and this call then
                // yields "null".
                Objects.toString(response.body());
            }

            @Override
            public void onFailure(Call<MoreResult> call, Throwable t) {
                Logger.getLogger(RecommendClient.class.getName()).log(Level.WARNING, "Like request failed", t);
            }
        });
    }

    public static Retrofit getRetrofit() {
        // Built on first use and rebuilt when the server setting changes; Gson converts request
        // and response bodies.
        String baseUrl = AppConfig.server("https://recommend.example/drawapi/");
        // Retrofit.Builder.baseUrl throws IllegalArgumentException if the URL path does not end in
        // '/', so the configured server value must end with a slash.
        if (retrofit == null || !baseUrl.equals(retrofit.baseUrl().toString())) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

}
