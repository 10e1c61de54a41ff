package fennelor.kidspaint.business.common.ad;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import fennelor.kidspaint.business.common.ad.bean.AppAdConfigBean;
import fennelor.kidspaint.business.common.ad.bean.BaseResponse;
import fennelor.kidspaint.business.common.ad.v3.model.AppAdAllConfigBean;

/**
 * 广告配置拉取服务
 */
public interface ZjAdConfigNetworkService {

    /**
     * 获取应用基础配置
     * @param platform 平台标识
     * @param configKey 配置键
     */
    @GET("app/ad/config")
    Call<BaseResponse<AppAdConfigBean>> getAdConfig(
            @Query("platform") Integer platform,
            @Query("configKey") String configKey
    );

    /**
     * 获取全量广告配置
     */
    @GET("app/ad/all_config")
    Call<BaseResponse<AppAdAllConfigBean>> getAdAllConfig(
            @Query("appKey") String appKey,
            @Query("platform") Integer platform
    );
}
