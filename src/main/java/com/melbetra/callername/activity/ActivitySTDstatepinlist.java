package com.melbetra.callername.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.melbetra.callername.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Indian states with their cities' STD and PIN codes, read from res/raw/std_pin_codes.csv
 * (state,city,std,pin), filtered by a typed state, city, STD or PIN.
 */
public class ActivitySTDstatepinlist extends AppCompatActivity {
    public final List<Map<String, String>> allCodes = new ArrayList<>();
    public final List<Map<String, String>> shownCodes = new ArrayList<>();
    public SimpleAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.std_pin_list);
        findViewById(R.id.imgBack).setOnClickListener(view -> finish());
        readCodes();
        ListView listView = (ListView) findViewById(R.id.codeList);
        this.adapter = new SimpleAdapter(this, this.shownCodes, R.layout.code_row, new String[]{"city", "detail"}, new int[]{R.id.codeRowName, R.id.codeRowDetail});
        listView.setAdapter(this.adapter);
        listView.setEmptyView(findViewById(R.id.codeEmpty));
        ((EditText) findViewById(R.id.codeSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        filter("");
    }

    public void readCodes() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.std_pin_codes), StandardCharsets.UTF_8))) {
            // The first line names the columns.
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split(",");
                if (parts.length < 4) {
                    continue;
                }
                Map<String, String> row = new HashMap<>();
                row.put("state", parts[0].trim());
                row.put("city", parts[1].trim());
                row.put("std", parts[2].trim());
                row.put("pin", parts[3].trim());
                row.put("detail", parts[0].trim() + "  ·  STD " + parts[2].trim() + "  ·  PIN " + parts[3].trim());
                this.allCodes.add(row);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A row matches when its state or city contains the text, or its STD code (with or without the
     * leading 0) or PIN code starts with it.
     */
    public void filter(String query) {
        String text = query.trim().toLowerCase(Locale.ROOT);
        this.shownCodes.clear();
        for (Map<String, String> row : this.allCodes) {
            if (text.isEmpty() || row.get("state").toLowerCase(Locale.ROOT).contains(text) || row.get("city").toLowerCase(Locale.ROOT).contains(text)
                    || row.get("std").startsWith(text) || row.get("std").substring(1).startsWith(text) || row.get("pin").startsWith(text)) {
                this.shownCodes.add(row);
            }
        }
        this.adapter.notifyDataSetChanged();
    }
}
