package com.solverel;

import android.os.Handler;
import android.os.Looper;

import com.calnora.CApiService;
import com.solverel.common.okhttp.json.JsonConverterFactory;
import com.solverel.common.utils.ConnecStatusUtils;
import com.solverel.common.utils.persistence.FastData;

import java.net.URLEncoder;
import java.util.concurrent.Executor;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit services of the app's backends. Every base URL is the app's setting
 * R.string.api_base_url plus a fixed prefix per service: "" for the shop API, "c/" for the
 * car-service API, "vin/" for its vehicle-model service, "machine/" for the chat robot and
 * "logistic/" for the delivery tracking. Every request carries the login token and the client
 * headers; Rx calls subscribe on the io scheduler by themselves, Call callbacks run on the main
 * thread.
 */
public class Api {

    private static final String VERSION = "3.2.3";
    private static final String CAR_SERVICE = "c/";
    private static final String CAR_SERVICE_VIN = "vin/";
    private static final String MACHINE = "machine/";
    private static final String LOGISTIC = "logistic/";

    private static OkHttpClient client;
    private static ApiService apiService;
    private static CApiService cApiService;

    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    /**
     * Rx calls with Gson bodies (BaseResponse), shared by the models and presenters.
     */
    public static synchronized ApiService getApiServiceInstance() {
        if (apiService == null) {
            apiService = rxRetrofit("").create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Rx calls with Gson bodies (CBaseReponseBody) of the car-service API, for CBaseModel.
     */
    public static synchronized CApiService getCApiServiceInstance() {
        if (cApiService == null) {
            cApiService = rxRetrofit(CAR_SERVICE).create(CApiService.class);
        }
        return cApiService;
    }

    /**
     * Call&lt;JSONObject&gt; methods of the shop API.
     */
    public static ApiService createApiServiceJson() {
        return jsonRetrofit("").create(ApiService.class);
    }

    public static CApiService createApiServiceForCJson() {
        return jsonRetrofit(CAR_SERVICE).create(CApiService.class);
    }

    public static CApiService createApiServiceForCVINJson() {
        return jsonRetrofit(CAR_SERVICE_VIN).create(CApiService.class);
    }

    public static ApiService createApiServiceForMachineJson() {
        return jsonRetrofit(MACHINE).create(ApiService.class);
    }

    public static ApiService createApiServiceForLogisticJson() {
        return jsonRetrofit(LOGISTIC).create(ApiService.class);
    }

    private static Retrofit rxRetrofit(String prefix) {
        return builder(prefix)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    private static Retrofit jsonRetrofit(String prefix) {
        return builder(prefix)
                .addConverterFactory(JsonConverterFactory.create())
                .build();
    }

    private static Retrofit.Builder builder(String prefix) {
        return new Retrofit.Builder()
                .baseUrl(SolveRelApp.getInstanse().getString(R.string.api_base_url) + prefix)
                .client(client())
                .callbackExecutor(MAIN_THREAD);
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        header(request, "token", FastData.getToken());
                        header(request, "x-version", VERSION);
                        header(request, "x-platform", "android");
                        header(request, "x-client", "store");
                        header(request, "x-equCode", ConnecStatusUtils.getAndroidId(SolveRelApp.getInstanse()));
                        // Place names are not ASCII, which header values cannot carry as such.
                        header(request, "x-province", URLEncoder.encode(FastData.getProvince(), "UTF-8"));
                        header(request, "x-city", URLEncoder.encode(FastData.getCity(), "UTF-8"));
                        header(request, "x-area", URLEncoder.encode(FastData.getArea(), "UTF-8"));
                        return chain.proceed(request.build());
                    })
                    .build();
        }
        return client;
    }

    /**
     * OkHttp takes no null header value: a value the app does not have is left out.
     */
    private static void header(Request.Builder request, String name, String value) {
        if (value != null) {
            request.header(name, value);
        }
    }
}
