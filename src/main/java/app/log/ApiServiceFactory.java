package app.log;

import com.google.gson.Gson;

import app.api.ConverterApi;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ApiServiceFactory {

    public static ConverterApi apiInstance;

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
        f.F httpClient = new f.F();
        f.F.a_2 builder = new f.F.a_2(httpClient);
        // The read, connect and write timeouts all use the same 30-second value.
        builder.readTimeout = f.a.e_2.a("timeout", 30L, TimeUnit.SECONDS);
        builder.connectTimeout = f.a.e_2.a("timeout", 30L, TimeUnit.SECONDS);
        builder.writeTimeout = f.a.e_2.a("timeout", 30L, TimeUnit.SECONDS);
        // Every request made through this client passes through AuthHeaderInterceptor.
        builder.a(new AuthHeaderInterceptor());
        builder.retryOnConnectionFailure = true;
        httpClient = builder.build();

        i.A platform = i.A.PLATFORM;

        List adapterFactories = new ArrayList<>();
        List converterFactories = new ArrayList<>();

        i.H.i(httpClient, "client == null");

        i.H.i(httpClient, "factory == null");
        i.H.i("http://203.0.113.10/", "baseUrl == null");
        f.A baseUrl = f.A.get("http://203.0.113.10/");

        i.H.i(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments;
        // The last path segment is empty only when the base URL ends in '/', so any other base URL
        // fails here at creation.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        d.i.a.a.a.f_2 factory = new d.i.a.a.a.f_2(null);
        i.H.i(factory, "factory == null");
        adapterFactories.add(factory);

        Gson gson = new Gson();
        i.a.a.a_2 factory2 = new i.a.a.a_2(gson);
        i.H.i(factory2, "factory == null");
        converterFactories.add(factory2);

        Executor callbackExecutor = platform.Nq();
        List callAdapterFactories = new ArrayList<>(adapterFactories);
        callAdapterFactories.addAll(platform.a(callbackExecutor));

        // Sized for the built-in entry, the configured converters and the platform's. The entries
        // are added in that order.
        List converterFactories2 = new ArrayList<>(1 + converterFactories.size() + platform.Pq());
        converterFactories2.add(new i.a_2());
        converterFactories2.addAll(converterFactories);
        converterFactories2.addAll(platform.Oq());
        // Both lists are wrapped as unmodifiable, so nothing can change them after the client is
        // built.
        List _converterFactories = Collections.unmodifiableList(converterFactories2);
        List _callAdapterFactories = Collections.unmodifiableList(callAdapterFactories);
        i.F retrofit = new i.F(httpClient, baseUrl, _converterFactories, _callAdapterFactories, callbackExecutor, false);

        i.H.U(ConverterApi.class);

        if (retrofit.VSa) {
            i.A platform2 = i.A.PLATFORM;
            for (Method method : ConverterApi.class.getDeclaredMethods()) {
                if (!platform2.g(method)) {
                    retrofit.h(method);
                }
            }
        }

        // Every ConverterApi call on the returned object is dispatched to the i.E handler.
        return (ConverterApi) Proxy.newProxyInstance(ConverterApi.class.getClassLoader(), new Class<?>[]{ConverterApi.class},
                new i.E(retrofit, ConverterApi.class));
    }
}
