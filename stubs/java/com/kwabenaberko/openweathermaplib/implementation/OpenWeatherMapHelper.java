// Stand-in for OpenWeatherMap-Android-Library's OpenWeatherMapHelper: asks the current-weather service
// (GET <base>/data/2.5/weather?q=..&units=..&lang=..&appId=..; base from the system property "openweathermap.url",
// default https://api.openweathermap.org) on OkHttp's thread and answers on the main thread.
package com.kwabenaberko.openweathermaplib.implementation;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.kwabenaberko.openweathermaplib.implementation.callback.CurrentWeatherCallback;
import com.kwabenaberko.openweathermaplib.model.currentweather.CurrentWeather;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OpenWeatherMapHelper {
    private static final OkHttpClient client = new OkHttpClient();

    private final String apiKey;
    private String units = "standard";
    private String language = "en";

    public OpenWeatherMapHelper(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void getCurrentWeatherByCityName(String city, CurrentWeatherCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        HttpUrl base = HttpUrl.parse(System.getProperty("openweathermap.url", "https://api.openweathermap.org"));
        // Only this stub can fail here, because the library's base address is fixed and not read
        // from a property.
        if (base == null) {
            main.post(() -> callback.onFailure(new IllegalArgumentException("Bad openweathermap.url")));
            return;
        }
        HttpUrl url = base.newBuilder().addPathSegments("data/2.5/weather")
                .addQueryParameter("q", city)
                .addQueryParameter("units", units)
                .addQueryParameter("lang", language)
                .addQueryParameter("appId", apiKey)
                .build();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + ": " + text);
                    }
                    CurrentWeather weather = new Gson().fromJson(text, CurrentWeather.class);
                    if (weather == null) {
                        throw new IOException("Empty weather answer");
                    }
                    main.post(() -> callback.onSuccess(weather));
                } catch (Exception e) {
                    main.post(() -> callback.onFailure(e));
                }
            }
        });
    }
}
