/*
 * Stops TextToSpeechServices as soon as it is created, then finishes without setting a layout, so
 * launching it only ends that service.
 */
package com.melbetra.callername.CallerAnnouncer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melbetra.callername.CallerAnnouncer.recivers.TextToSpeechServices;

public class BlankActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stopService(new Intent(getApplicationContext(), TextToSpeechServices.class));
        this.finish();
    }
}
