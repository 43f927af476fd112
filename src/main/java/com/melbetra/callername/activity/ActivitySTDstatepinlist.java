/*
 * Loads the STD/PIN rows from a bundled CSV into allCodes, then leaves display and filtering to
 * CodeListActivity. Each row is a map holding state, city, std, pin and a ready-made detail line
 * that is shown under the city.
 */
package com.melbetra.callername.activity;

import android.os.Bundle;

import com.melbetra.callername.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Indian states with their cities' STD and PIN codes, read from res/raw/std_pin_codes.csv
 * (state,city,std,pin), filtered by a typed state, city, STD or PIN.
 */
public class ActivitySTDstatepinlist extends CodeListActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before showCodes, whose first filter("") copies allCodes into the visible list
        // straight away.
        readCodes();
        showCodes(R.layout.std_pin_list, "city", "detail");
    }

    public void readCodes() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.std_pin_codes), StandardCharsets.UTF_8))) {
            // The first line names the columns.
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                // A plain comma split: a quoted field that contains a comma shifts the columns,
                // and any fields past the fourth are ignored.
                String[] parts = line.split(",");
                if (parts.length < 4) {
                    continue;
                }
                Map<String, String> row = new HashMap<>();
                row.put("state", parts[0].trim());
                row.put("city", parts[1].trim());
                row.put("std", parts[2].trim());
                row.put("pin", parts[3].trim());
                // For example, "Kerala,Kochi,0484,682001" gives the detail "Kerala  ·  STD 0484  ·
                // PIN 682001".
                row.put("detail", parts[0].trim() + "  ·  STD " + parts[2].trim() + "  ·  PIN " + parts[3].trim());
                this.allCodes.add(row);
            }
        } catch (IOException e) {
            // On a read error the rows read so far stay in allCodes and are still shown.
            e.printStackTrace();
        }
    }

    /**
     * A row matches when its state or city contains the text, or its STD code (with or without the
     * leading 0) or PIN code starts with it.
     */
    @Override
    public boolean matches(Map<String, String> row, String text) {
        // The text is already lower-case, and digits are not changed by that, so both "484" and
        // "0484" find STD 0484.
        return row.get("state").toLowerCase(Locale.ROOT).contains(text) || row.get("city").toLowerCase(Locale.ROOT).contains(text)
                || row.get("std").startsWith(text) || row.get("std").substring(1).startsWith(text) || row.get("pin").startsWith(text);
    }
}
