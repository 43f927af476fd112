/*
 * Builds the dialer's home menu: it shows ads, then gives six buttons a shared press-down
 * animation and one click listener that sends each tap to a handler chosen by view id. Those
 * handlers open the dialpad, button-style and default-background screens, start a gallery pick,
 * offer a pinned launcher shortcut, or close. The shortcut flag in SharedPref is shared by the
 * shortcut dialog and by back handling, and a picked image's path goes into the static imgpath and
 * the "sharedPrefs" preferences. sharedPref is created in onCreate before any handler can read it.
 */
package com.melbetra.callername.CallerScreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.sdkData.AppPrefrence;
import com.melbetra.callername.R;
import com.melbetra.callername.activity.ActivityMore;

import com.thekhaeng.pushdownanim.PushDownAnim;
import com.thekhaeng.pushdownanim.PushDownAnimList;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.appcompat.app.AlertDialog;
import com.melbetra.callername.activity.BaseActivity;

public class PhotoPhoneDialer_HomeActivity extends BaseActivity {
    public RelativeLayout CreateShortCut,dialpad,defaultBG,chooseBtn,chooseBG;
    public ImageView imgBack;
    public SharedPref sharedPref;
    /**
     * Set only after a successful gallery pick in onActivityResult. It is static, so it outlives
     * this activity instance and stays null until the first pick in the process.
     */
    public static String imgpath;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_one);
        // Must be created before initComponent wires the click handlers and before onBackPressed
        // can run, since both read the shortcut flag through it.
        sharedPref=new SharedPref(this);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        AllCommonAds.NativeAd(this,(ViewGroup) findViewById(R.id.adsContainer),(ViewGroup) findViewById(R.id.rlBanner));
        initComponent();

        AppPrefrence pref= new AppPrefrence(PhotoPhoneDialer_HomeActivity.this);
        // The gift-box setting is compared with "on" regardless of case. Any other value hides the
        // button, and INVISIBLE still keeps its space in the layout.
        if(pref.getGiftbox_Show().equalsIgnoreCase("on"))
        {
            findViewById(R.id.moread).setVisibility(View.VISIBLE);

            findViewById(R.id.moread).setOnClickListener(view -> startActivity(new Intent(PhotoPhoneDialer_HomeActivity.this, ActivityMore.class)));
        }
        else
        {
            findViewById(R.id.moread).setVisibility(View.INVISIBLE);
        }
    }

    private void initComponent() {

        dialpad = findViewById(R.id.dialpad);
        defaultBG = findViewById(R.id.defaultBG);
        chooseBtn = findViewById(R.id.chooseBtn);
        chooseBG = findViewById(R.id.chooseBG);

        CreateShortCut = findViewById(R.id.CreateShortCut);
        imgBack = findViewById(R.id.imgBack);
        // press-down animation on all menu buttons
        PushDownAnimList controller = PushDownAnim.setPushDownAnimTo(dialpad, defaultBG, chooseBtn, chooseBG, CreateShortCut, imgBack);
        controller.setScale(1, 8f);
        // A press animates over 50 ms and a release over 125 ms, both with the library's default
        // interpolator.
        controller.setDurationPush(50);
        controller.setDurationRelease(125);
        controller.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        controller.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        // One listener serves all six views, and handleButtonClick tells them apart by view id.
        controller.setOnClickListener(getClickListener());
        
    }



    private View.OnClickListener getClickListener() {
        return (View view) -> {
            handleButtonClick(view);
        };
    }

    private void handleButtonClick(View view) {
        // Each id wired in initComponent has a case here; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.CreateShortCut:
                CreateShortCut();
                break;
            case R.id.dialpad:
                dialpad();
                break;
            case R.id.defaultBG:
                defaultBG();
                break;
            case R.id.chooseBtn:
                chooseBtn();
                break;
            case R.id.chooseBG:
                chooseBG();
                break;
            case R.id.imgBack:
                finish();
                break;
        }
    }

    /**
     * Used both by the shortcut button and by back handling. It shows a dialog with a transparent
     * window background so the custom layout's own shape shows. Cancel only dismisses the dialog.
     * Add pins a shortcut and sets the stored flag, but only after the launcher accepts the
     * request.
     */
    public void CreateShortCut() {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(getApplicationContext())) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.custom_aler_shortcut, null);
            builder.setView(dialogView);
            builder.setCancelable(true);
            AlertDialog alertDialog = builder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView cnstcncel = dialogView.findViewById(R.id.cnstcncel);
            TextView cnstAdd = dialogView.findViewById(R.id.cnstAdd);

            cnstcncel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            cnstAdd.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The flag is checked first, so once a pin has succeeded, later taps on Add
                    // only show a toast.
                    if (sharedPref.getShotCut()) {
                        Toast.makeText(PhotoPhoneDialer_HomeActivity.this, "Already Added Shortcut!!", Toast.LENGTH_LONG).show();
                    } else {
                        // The shortcut id is fixed, so every request names the same shortcut.
                        ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(getApplicationContext(), "#1");
                        // The action is set because launcher shortcut intents must carry one. This
                        // intent passes "type" as "sort", while the dialpad button passes
                        // "direct".
                        builder.setIntent(new Intent(getApplicationContext(), NewPhotoPhoneDilerActivity.class).putExtra("type", "sort").setAction(Intent.ACTION_MAIN).putExtra("duplicate", false));

                        builder.setShortLabel("DialPad");
                        builder.setIcon(IconCompat.createWithResource(getApplicationContext(), R.drawable.logo));

                        // A request the launcher refuses adds nothing, and the flag stays unset.
                        if (!ShortcutManagerCompat.requestPinShortcut(getApplicationContext(), builder.build(), null)) {
                            Toast.makeText(PhotoPhoneDialer_HomeActivity.this, "launcher does not support short cut icon", Toast.LENGTH_LONG).show();
                            alertDialog.dismiss();
                            return;
                        }

                        Toast.makeText(PhotoPhoneDialer_HomeActivity.this, "Shortcut Added", Toast.LENGTH_LONG).show();
                        sharedPref.setShotCut(true);
                    }
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        } else {
            // When pinning is unsupported, no dialog is shown at all.
            Toast.makeText(PhotoPhoneDialer_HomeActivity.this, "launcher does not support short cut icon", Toast.LENGTH_LONG).show();
        }
    }
    public void chooseBG() {
        // The result comes back to onActivityResult with request code 1.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 1);
    }
    public void chooseBtn() {
        // With CLEAR_TOP, if this screen is already in the task, the activities above it are
        // finished and that instance is brought forward instead of a new one being stacked.
        startActivity(new Intent(PhotoPhoneDialer_HomeActivity.this, PhotoPhoneDialer_ButtonActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
    public void defaultBG() {
       startActivity(new Intent(PhotoPhoneDialer_HomeActivity.this, PhotoPhoneDialer_DefaultBGActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

    }

    public void dialpad() {
        startActivity(new Intent(PhotoPhoneDialer_HomeActivity.this, NewPhotoPhoneDilerActivity.class).putExtra("type","direct").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Only a completed pick started by chooseBG passes this check. Cancelled picks and other
        // request codes leave everything unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && imageReturnedIntent != null) {
            // The query asks only for the DATA column, which holds the image's file path.
            final String[] path = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(imageReturnedIntent.getData(), path, null, null, null);
            String imagePath = null;
            // A provider may give no cursor, no row or no file path: the stored background stays.
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst() && cursor.getColumnIndex(path[0]) >= 0)
                        imagePath = cursor.getString(cursor.getColumnIndex(path[0]));
                } finally {
                    cursor.close();
                }
            }
            if (imagePath == null) {
                Toast.makeText(this, getString(R.string.no_image), Toast.LENGTH_SHORT).show();
                return;
            }

            // The path is kept in two places: in the static field for this process, and in
            // preferences so it survives a restart.
            imgpath = imagePath;

            SharedPreferences preferences = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("path", imgpath);
            // "type" records where the background came from; after a pick the preferences hold
            // "path" set to the file path and "type" set to "gallery".
            editor.putString("type", "gallery");
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();

            Toast.makeText(this, "Background Selected", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onBackPressed() {
        try {
            // Until the shortcut flag is set, back opens the shortcut dialog instead of leaving
            // the screen. If the close call throws, finish() still ends the activity.
            // A launcher that cannot pin one lets back leave at once.
            if (!sharedPref.getShotCut() && ShortcutManagerCompat.isRequestPinShortcutSupported(getApplicationContext()))
                CreateShortCut();
            else
                AllAdsKeyPlace.CloseActivityWithAds(PhotoPhoneDialer_HomeActivity.this,"True");

        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }
}
