/*
 * Forwards process lifecycle events to AppOpenManager. Only ON_START reaches it, calling onStart,
 * and onAny passes are ignored.
 */
package com.sdk.ads.adsCode;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger helper) {
        boolean hasLogger = helper != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a MethodCallsLogger, onStart runs only when the logger approves this call.
            if (!hasLogger || helper.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
        }
    }
}
