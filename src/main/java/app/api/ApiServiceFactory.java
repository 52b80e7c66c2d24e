/*
 * Lazily created holder of the app's single Retrofit client, which parses JSON bodies with Gson
 * and returns RxJava 2 observables, together with the ApiService proxy made from it. The other
 * factories call getRetrofit, so every API interface shares the same base URL, converter and call
 * adapter.
 */
package app.api;

import com.blankj.utilcode.util.Utils;
import com.dranevel.yuanwang.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit instance, on the base URL of R.string.api_base_url, and the ApiService
 * built from it.
 */
public class ApiServiceFactory {
    private static ApiServiceFactory instance;
    private final Retrofit retrofit;
    private final ApiService apiService;

    private ApiServiceFactory() {
        // Utils.getApp() must already hold the application here, because the base URL is read from
        // its string resources.
        retrofit = new Retrofit.Builder()
                .baseUrl(Utils.getApp().getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static ApiServiceFactory getInstance() {
        // The first call builds the instance and later calls return the same one.
        if (instance == null) {
            instance = new ApiServiceFactory();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
