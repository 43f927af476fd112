/*
 * Builds one row for each region libphonenumber supports, each a map with an English country name
 * and its "+code". It sorts the rows by name and lets CodeListActivity show and filter them.
 */
package com.melbetra.callername.activity;

import android.os.Bundle;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.melbetra.callername.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Countries with their international calling codes, filtered by a typed name or code.
 */
public class ActivityStateISDCode extends CodeListActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        // Regions that share a calling code get separate rows, so typing "1" lists every +1 region
        // one by one.
        for (String region : util.getSupportedRegions()) {
            Map<String, String> row = new HashMap<>();
            row.put("name", new Locale("", region).getDisplayCountry(Locale.ENGLISH));
            row.put("code", "+" + util.getCountryCodeForRegion(region));
            this.allCodes.add(row);
        }
        Collections.sort(this.allCodes, (a, b) -> a.get("name").compareToIgnoreCase(b.get("name")));
        showCodes(R.layout.isd_codes, "name", "code");
    }

    /**
     * A country matches when its name contains the text, or its code starts with the typed digits
     * ("+91" and "91" both find India).
     */
    @Override
    public boolean matches(Map<String, String> row, String text) {
        // A bare "+" leaves digits empty, so the code test is skipped instead of matching every
        // row.
        String digits = text.startsWith("+") ? text.substring(1) : text;
        return row.get("name").toLowerCase(Locale.ROOT).contains(text) || (!digits.isEmpty() && row.get("code").substring(1).startsWith(digits));
    }
}
