// Stand-in for ipapi-volley's ApiManager: a Volley GET to the address-lookup service (system property "ipapi.url",
// default http://ip-api.com/json), its JSON parsed into IpApiResponseModel (fields "country", "countryCode").
package com.androidfung.geoip.api;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.androidfung.geoip.model.IpApiResponseModel;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

public class ApiManager {
    private final RequestQueue requestQueue;

    public ApiManager(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public void getGeoIpInfo(Response.Listener<IpApiResponseModel> listener, Response.ErrorListener errorListener) {
        String url = System.getProperty("ipapi.url", "http://ip-api.com/json");
        requestQueue.add(new Request<IpApiResponseModel>(Request.Method.GET, url, errorListener) {
            @Override
            protected Response<IpApiResponseModel> parseNetworkResponse(NetworkResponse response) {
                try {
                    IpApiResponseModel model = new Gson().fromJson(new String(response.data, StandardCharsets.UTF_8),
                            IpApiResponseModel.class);
                    if (model == null) {
                        return Response.error(new ParseError());
                    }
                    return Response.success(model, HttpHeaderParser.parseCacheHeaders(response));
                } catch (RuntimeException e) {
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            protected void deliverResponse(IpApiResponseModel response) {
                listener.onResponse(response);
            }
        });
    }
}
