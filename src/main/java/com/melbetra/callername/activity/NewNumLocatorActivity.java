/*
 * On a Find tap, reads the typed number and shows the text built by locate. locate parses the
 * number and formats it in international form. It stops with a one-line message if parsing or
 * validation fails. Otherwise it adds the English country name, plus region and carrier lines when
 * the offline data has them.
 */
package com.melbetra.callername.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;
import com.melbetra.callername.R;

import java.util.Locale;

/**
 * A typed number → where it is from: country, region and carrier where known (libphonenumber's
 * offline data). Numbers without a country code are read as Indian.
 */
public class NewNumLocatorActivity extends AppCompatActivity {
    /**
     * Used only for numbers without a leading "+": "9876543210" is read as +91 98765 43210, while
     * "+1 ..." keeps its own code.
     */
    public static final String DEFAULT_REGION = "IN";

    public EditText numberInput;
    public TextView resultText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.num_locator);
        findViewById(R.id.imgBack).setOnClickListener(view -> finish());
        this.numberInput = findViewById(R.id.numLocatorInput);
        this.resultText = findViewById(R.id.numLocatorResult);
        findViewById(R.id.numLocatorFind).setOnClickListener(view -> showLocation());
    }

    public void showLocation() {
        String typed = this.numberInput.getText().toString().trim();
        if (typed.isEmpty()) {
            this.numberInput.setError("Enter a number");
            return;
        }
        this.resultText.setText(locate(typed));
    }

    /**
     * Static and free of views, so its result depends only on the text passed in. It always
     * returns a message and never null.
     */
    public static String locate(String typed) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber number;
        try {
            number = util.parse(typed, DEFAULT_REGION);
        } catch (NumberParseException e) {
            return "\"" + typed + "\" is not a phone number.";
        }
        // Formatted before the validity check, so even the invalid-number message shows the parsed
        // form.
        String formatted = util.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        if (!util.isValidNumber(number)) {
            return formatted + " is not a valid number.";
        }
        String country = new Locale("", util.getRegionCodeForNumber(number)).getDisplayCountry(Locale.ENGLISH);
        StringBuilder result = new StringBuilder("Number: ").append(formatted)
                .append("\nCountry: ").append(country);
        String place = PhoneNumberOfflineGeocoder.getInstance().getDescriptionForNumber(number, Locale.ENGLISH);
        // The geocoder gives an empty string when it knows nothing finer than the country. A
        // description equal to the country name is also skipped, so the country is not repeated.
        if (!place.isEmpty() && !place.equals(country)) {
            result.append("\nRegion: ").append(place);
        }
        String carrier = PhoneNumberToCarrierMapper.getInstance().getNameForNumber(number, Locale.ENGLISH);
        // Empty when the carrier data has no entry for the number, in which case the carrier line
        // is left out.
        if (!carrier.isEmpty()) {
            result.append("\nCarrier: ").append(carrier);
        }
        return result.toString();
    }
}
