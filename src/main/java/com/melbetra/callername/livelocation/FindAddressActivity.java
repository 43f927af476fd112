/*
 * Turns a latitude and longitude typed by the user into a postal address using the platform
 * Geocoder, and shows it in addressText. The get-address button runs validateInputs, which only
 * checks that both fields are non-empty, then parses both as doubles and calls reverseGeocode; a
 * parse failure shows a toast instead. The clear button empties both fields and the result, and
 * onCreate also sets up the ads and the gift-box entry.
 */
package com.melbetra.callername.livelocation;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.sdkData.AppPrefrence;
import com.melbetra.callername.R;
import com.melbetra.callername.activity.ActivityMore;

import java.util.List;
import java.util.Locale;

import com.melbetra.callername.activity.BaseActivity;

public class FindAddressActivity extends BaseActivity {

    public ImageView backButton;
    public EditText latitudeInput;
    public EditText longitudeInput;
    public TextView addressText;
    public ConstraintLayout getAddressButton;
    public ConstraintLayout clearButton;

    /**
     * Asks for at most one match and joins its address lines, each followed by a newline, so lines
     * A and B give A\nB\n. Returns the text it shows, or an empty string when nothing was found.
     */
    public final String reverseGeocode(final double lattitude, final double longitude) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(lattitude, longitude, 1);
            // A null list shows the not-found text; an empty list throws on get(0) and falls into
            // the catch below, which shows the same text.
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");
                // The bound is inclusive because getMaxAddressLineIndex is the last index; it is
                // -1 when there are no lines, which gives an empty result.
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append
                            ("\n");
                }
                strAdd = strReturnedAddress.toString();
                this.addressText.setText(strAdd);
            } else {
                this.addressText.setText("Address Not Found..!!");
            }
        } catch (Exception e) {
            // Any geocoder error also ends here, and the returned string stays empty.
            e.printStackTrace();
            this.addressText.setText("Address Not Found..!!");
        }
        return strAdd;
    }

    /**
     * Latitude is checked first and returns on failure, so the longitude error mark is left as it
     * was; a field that passes has its error cleared.
     */
    public boolean validateInputs() {
        if (this.latitudeInput.getText().toString().equalsIgnoreCase("")) {
            this.latitudeInput.setError("Enter a Valid Value");
            return false;
        }
        this.latitudeInput.setError(null);

        if (this.longitudeInput.getText().toString().equalsIgnoreCase("")) {
            this.longitudeInput.setError("Enter a Valid Value");
            return false;
        }
        this.longitudeInput.setError(null);

        return true;
    }


    @Override
    public void onBackPressed() {
        try {
            AllAdsKeyPlace.CloseActivityWithAds(this, "True");
        } catch (Exception e) {
            FindAddressActivity.this.finish();
            e.printStackTrace();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_address);

        // The interstitial is loaded before the show call on the next line.
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        AllCommonAds.NativeAd(this,
                (FrameLayout) findViewById(R.id.adsContainer),
                (RelativeLayout) findViewById(R.id.rlBanner));

        this.latitudeInput = (EditText) findViewById(R.id.edt_latitude);
        this.longitudeInput = (EditText) findViewById(R.id.edt_logitude);
        this.addressText = (TextView) findViewById(R.id.tv_address);
        this.getAddressButton = (ConstraintLayout) findViewById(R.id.tv_getaddress);
        this.clearButton = (ConstraintLayout) findViewById(R.id.tv_clear);
        this.backButton = (ImageView) findViewById(R.id.imgBack);



        if (new AppPrefrence(this).getGiftbox_Show().equalsIgnoreCase("on")) {
            ((RelativeLayout) FindAddressActivity.this.findViewById(R.id.moread)).setVisibility(View.VISIBLE);
            ((RelativeLayout) FindAddressActivity.this.findViewById(R.id.moread)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(FindAddressActivity.this, ActivityMore.class));
                }
            });
        } else {
            ((RelativeLayout) FindAddressActivity.this.findViewById(R.id.moread)).setVisibility(View.INVISIBLE);
        }
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FindAddressActivity.this.finish();
            }
        });
        this.getAddressButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                // Text that is not a number, such as 12.a, passes validateInputs but fails
                // parseDouble, which falls into the catch and shows the toast.
                if (FindAddressActivity.this.validateInputs()) {
                    try {

                        FindAddressActivity.this.reverseGeocode(Double.parseDouble(FindAddressActivity.this.latitudeInput.getText().toString()), Double.parseDouble(FindAddressActivity.this.longitudeInput.getText().toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(FindAddressActivity.this, "Please Enter Valide Latitude or Longitude", Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            }
        });
        // Clears both inputs and the shown address, so the next lookup starts from empty fields.
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                FindAddressActivity.this.latitudeInput.setText("");
                FindAddressActivity.this.longitudeInput.setText("");
                FindAddressActivity.this.addressText.setText("");
            }
        });
    }
}
