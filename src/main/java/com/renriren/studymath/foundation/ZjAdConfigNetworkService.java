/*
 * Retrofit interface declaring two GET calls to the ad configuration server; each returns a Call
 * the caller executes or enqueues, with the body wrapped in BaseResponse.
 */
package com.renriren.studymath.foundation;

import fennelor.kidspaint.business.common.ad.bean.BaseResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import fennelor.kidspaint.business.common.ad.v3.model.AppAdAllConfigBean;

import fennelor.kidspaint.business.common.ad.bean.AppAdConfigBean;

public interface ZjAdConfigNetworkService {

    /**
     * Retrofit leaves out any query parameter whose argument is null.
     */
    @GET("app/ad/config")
    Call<BaseResponse<AppAdConfigBean>> getAdConfig(@Query("platform") Integer platform,
                                                @Query("configKey") String configKey);


    /**
     * Fetches every ad config for one app key and platform in a single response.
     */
    @GET("app/ad/all_config")
    Call<BaseResponse<AppAdAllConfigBean>> getAdAllConfig(@Query("appKey") String appKey, @Query("platform") Integer platform);
}
