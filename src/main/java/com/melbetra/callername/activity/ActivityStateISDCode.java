package com.melbetra.callername.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.melbetra.callername.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Countries with their international calling codes, filtered by a typed name or code.
 */
public class ActivityStateISDCode extends AppCompatActivity {
    public final List<Map<String, String>> allCodes = new ArrayList<>();
    public final List<Map<String, String>> shownCodes = new ArrayList<>();
    public SimpleAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.isd_codes);
        findViewById(R.id.imgBack).setOnClickListener(view -> finish());
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        for (String region : util.getSupportedRegions()) {
            Map<String, String> row = new HashMap<>();
            row.put("name", new Locale("", region).getDisplayCountry(Locale.ENGLISH));
            row.put("code", "+" + util.getCountryCodeForRegion(region));
            this.allCodes.add(row);
        }
        Collections.sort(this.allCodes, (a, b) -> a.get("name").compareToIgnoreCase(b.get("name")));
        ListView listView = (ListView) findViewById(R.id.codeList);
        this.adapter = new SimpleAdapter(this, this.shownCodes, R.layout.code_row, new String[]{"name", "code"}, new int[]{R.id.codeRowName, R.id.codeRowDetail});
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

    /**
     * A country matches when its name contains the text, or its code starts with the typed digits
     * ("+91" and "91" both find India).
     */
    public void filter(String query) {
        String text = query.trim().toLowerCase(Locale.ROOT);
        String digits = text.startsWith("+") ? text.substring(1) : text;
        this.shownCodes.clear();
        for (Map<String, String> row : this.allCodes) {
            if (text.isEmpty() || row.get("name").toLowerCase(Locale.ROOT).contains(text)
                    || (!digits.isEmpty() && row.get("code").substring(1).startsWith(digits))) {
                this.shownCodes.add(row);
            }
        }
        this.adapter.notifyDataSetChanged();
    }
}
