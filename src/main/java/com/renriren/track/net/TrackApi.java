/*
 * Declares the Retrofit call that posts one batch of track points, with a token header, to the
 * tracking service.
 */
package com.renriren.track.net;

import com.renriren.track.data.TrackPointBatchRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The tracking service, relative to TrackConfig.baseUrl.
 */
public interface TrackApi {

    @POST("track/batch")
    Call<Void> uploadBatch(@Header("token") String token, @Body TrackPointBatchRequest body);
}
