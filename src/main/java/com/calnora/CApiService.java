package com.calnora;

import com.calnora.cservice.CBaseReponseBody;
import com.calnora.cservice.CH5Index;
import com.calnora.cservice.CHomeDataBean;
import com.calnora.cservice.CHomeMarkOrderNumber;
import com.calnora.cservice.COwnerInfo;
import com.calnora.cservice.CVipTypeItem;
import com.calnora.cservice.VipTypeRequsetBody;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The car-service API (Api: "c/" under the base URL; its vehicle-model service "vin/").
 * Convention as ApiService: POST to the method's name with form fields named as the parameters;
 * getVin and getVinGet take the VinUrl path as given (JSON body, query). Observable methods answer
 * CBaseReponseBody envelopes (Api.getCApiServiceInstance()), Call&lt;JSONObject&gt; methods the raw
 * body (Api.createApiServiceForCJson() and createApiServiceForCVINJson()).
 */
public interface CApiService {

    // Rx calls of the car-service models (CBaseModel)
    @FormUrlEncoded
    @POST("getCOwnerInfo")
    Observable<CBaseReponseBody<COwnerInfo>> getCOwnerInfo(@Field("phoneNumber") String phoneNumber);

    @FormUrlEncoded
    @POST("getCarOwnerNotify")
    Observable<CBaseReponseBody<Boolean>> getCarOwnerNotify(@Field("orderNum") String orderNum);

    @POST("getH5Index")
    Observable<CBaseReponseBody<List<CH5Index>>> getH5Index();

    @POST("getCHomeData")
    Observable<CBaseReponseBody<CHomeDataBean>> getCHomeData();

    @POST("getCHomeMarkOrderNum")
    Observable<CBaseReponseBody<CHomeMarkOrderNumber>> getCHomeMarkOrderNum();

    @POST("getVipTypeList")
    Observable<CBaseReponseBody<CVipTypeItem>> getVipTypeList(@Body VipTypeRequsetBody body);

    // Call<JSONObject> calls: the forbidden check and the VIN lookups (paths of VinUrl)
    @POST("forbidden")
    Call<JSONObject> forbidden();

    @POST
    Call<JSONObject> getVin(@Url String url, @Body RequestBody body);

    @GET
    Call<JSONObject> getVinGet(@Url String url, @QueryMap Map<String, String> params);
}
