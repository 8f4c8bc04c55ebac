package app.log;

import app.api.ApiUrls;
import com.google.gson.Gson;

import app.api.ConverterApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceFactory {

    public static volatile ConverterApi apiInstance;

    /**
     * Creates the service proxy lazily, only once.
     */
    public static ConverterApi getApi() {
        if (apiInstance == null) {
            synchronized (ApiServiceFactory.class) {
                if (apiInstance == null) {
                    apiInstance = new ApiServiceFactory().createApi();
                }
            }
        }
        return apiInstance;
    }

    // Builds the HTTP client and the service proxy step by step
    public ConverterApi createApi() {
        // The read, connect and write timeouts all use the same 30-second value.
        // Every request made through this client passes through AuthHeaderInterceptor.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .readTimeout(30L, TimeUnit.SECONDS)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(new AuthHeaderInterceptor())
                .retryOnConnectionFailure(true)
                .build();
        Gson gson = new Gson();
        // The base URL must end in '/'; every ConverterApi call goes through httpClient.
        return new Retrofit.Builder().baseUrl(ApiUrls.baseUrl + "/").client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ConverterApi.class);
    }
}
