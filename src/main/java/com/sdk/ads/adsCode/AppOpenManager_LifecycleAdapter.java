package com.sdk.ads.adsCode;

import unnamed.cj;
import unnamed.hj;
import unnamed.xi;
import unnamed.yi;

public class AppOpenManager_LifecycleAdapter implements xi {

    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    /**
     * Only ON_START is forwarded, and events with onAny set are ignored. When a helper is present,
     * its "onStart" check must pass first.
     */
    @Override
    public void callMethods(cj owner, yi.b event, boolean onAny, hj helper) {
        boolean hasLogger = helper != null;
        if (onAny) {
            return;
        }
        if (event == yi.b.ON_START) {
            if (!hasLogger || helper.a("onStart", 1)) {
                mReceiver.onStart();
            }
        }
    }
}
