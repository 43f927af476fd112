package com.melbetra.callername.sdkData;

import java.util.concurrent.TimeUnit;

import unnamed.bc9;
import unnamed.li9;
import unnamed.mf9;
import unnamed.qi9;

public class APIClient {
    public static li9 retrofit = null;

    /**
     * The client is built once and cached. url takes effect only on that first call; later calls
     * return the cached instance whatever url they pass.
     */
    public static li9 getClient(String url) {
        if (retrofit == null) {
            mf9 log = new mf9();
            log.d(mf9.a.NONE);
            bc9.a okhttpClientBuilder = new bc9.a();
            okhttpClientBuilder.a(log);
            // All three settings on this builder use the same two-minute value.
            okhttpClientBuilder.J(2, TimeUnit.MINUTES);
            okhttpClientBuilder.d(2, TimeUnit.MINUTES);
            okhttpClientBuilder.I(2, TimeUnit.MINUTES);

            bc9 client = okhttpClientBuilder.b();
            li9.b builder = new li9.b();
            builder.b(url);
            builder.a(qi9.f());
            builder.f(client);
            retrofit = builder.d();
        }
        return retrofit;
    }
}
