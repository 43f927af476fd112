/*
 * Declares one Retrofit call that POSTs the acVersion and packageName form fields to a full url
 * given per call, and parses the reply as SdkMainModel.
 */
package com.melbetra.callername.sdkData;

import com.sdk.ads.sdkData.SdkMainModel;

import retrofit2.http.POST;
import retrofit2.http.Url;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

public interface APIInterface {
@POST
@FormUrlEncoded
    Call<SdkMainModel> doGetListResources(
            @Url String url, @Field("acVersion") String acVersion,@Field("packageName") String packageName
    );
}
