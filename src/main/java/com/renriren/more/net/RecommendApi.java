/*
 * Declares the recommend service's two calls as Retrofit Calls: a GET that lists the recommended
 * games, and a POST that sends a like body and answers with the game's new like count.
 */
package com.renriren.more.net;

import com.renriren.more.data.LikeCountRequest;
import com.renriren.more.data.MoreResult;
import com.renriren.more.data.RecommendData;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The recommend service, relative to RecommendClient's base URL.
 */
public interface RecommendApi {

    @GET("recommend/list")
    Call<List<RecommendData>> fetchRecommendData();

    @POST("recommend/like")
    Call<MoreResult> likeCount(@Body LikeCountRequest request);
}
