/*
 * Checks the config request built through APIClient and APIInterface.doGetListResources against
 * the local StubServer. The server is started once for the whole class and its address kept in
 * server, and it is stopped after the last test. post builds the call, checks its method and form
 * fields, enqueues it, and waits until one callback stores a result. One test reads the known
 * package's config and ads fields; the other expects a 404 with no body for a package the server
 * does not know.
 */
package com.sdk.ads.sdkData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melbetra.callername.AppRunner;
import com.melbetra.callername.sdkData.APIClient;
import com.melbetra.callername.sdkData.APIInterface;
import com.sdk.ads.sdkmodels.AdsNew;

import java.io.IOException;

import okhttp3.FormBody;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import stubserver.StubServer;

/** The splash's config request against the local config server. */
@RunWith(RobolectricTestRunner.class)
public class ConfigRequestTest {

    /**
     * Base address of the running StubServer, with no trailing slash: post adds "/" for the
     * client, and the first test expects the ad image link to start with it.
     */
    private static String server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.address(StubServer.start());
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** Posts the request as the splash does and waits for its answer on the main thread. */
    private static Response<SdkMainModel> post(String packageName) {
        // Cleared before every post, so getClient always runs with an empty APIClient.retrofit,
        // whichever test ran first.
        APIClient.retrofit = null;
        Call<SdkMainModel> call = APIClient.getClient(server + "/").create(APIInterface.class)
                .doGetListResources("api/config", "1.0.4", packageName);
        // call.request() builds the request without sending it. The body is cast to FormBody, so a
        // request that is not form-encoded fails here with ClassCastException before any network
        // call.
        FormBody form = (FormBody) call.request().body();
        assertEquals("POST", call.request().method());
        // Only the first two form fields are compared, in order. For "com.other.app" the joined
        // text must be "acVersion=1.0.4 packageName=com.other.app".
        assertEquals("acVersion=1.0.4 packageName=" + packageName, form.name(0) + "=" + form.value(0) + " " + form.name(1) + "=" + form.value(1));
        // A one-slot array, because the anonymous callback can only capture effectively final
        // locals. It ends up holding either the Response or the Throwable.
        Object[] answer = new Object[1];
        call.enqueue(new Callback<SdkMainModel>() {
            @Override
            public void onResponse(Call<SdkMainModel> call, Response<SdkMainModel> response) {
                answer[0] = response;
            }

            @Override
            public void onFailure(Call<SdkMainModel> call, Throwable t) {
                answer[0] = t;
            }
        });
        // Fails the test if neither callback has filled the slot within the 10000 limit given to
        // runUntil.
        assertTrue(AppRunner.runUntil(() -> answer[0] != null, 10000));
        // This is an unchecked cast. When onFailure stored a Throwable, the caller's use of the
        // result throws ClassCastException, so a transport failure shows up as that exception, not
        // as a failed assertion.
        return (Response<SdkMainModel>) answer[0];
    }

    @Test
    public void configComesBackWithItsAdsData() {
        SdkMainModel config = post("com.melbetra.callername").body();
        assertEquals("on", config.getAdsShowFlag());
        assertEquals("Inter", config.getJsonData().getBackPressPriority());
        assertEquals(3, config.getAllHotlink().size());
        AdsNew ads = config.getAds();
        assertEquals(2, ads.getInterstitialAds().size());
        // The served config's image links must start with the stub server's own address, here
        // followed by "/media/ad_full.png".
        assertEquals(server + "/media/ad_full.png", ads.getInterstitialAds().get(0).getImageLink());
        assertEquals("Torch Light", ads.getNativeAds().get(0).getTitle());
        assertEquals(3, ads.getProductAdapterAds().size());
    }

    @Test
    public void anotherPackageGetsNoConfig() {
        Response<SdkMainModel> response = post("com.other.app");
        // Retrofit treats a 404 as a completed call, so onResponse runs, isSuccessful is false and
        // body is null. The error body is not checked.
        assertFalse(response.isSuccessful());
        assertEquals(404, response.code());
        assertNull(response.body());
    }
}
