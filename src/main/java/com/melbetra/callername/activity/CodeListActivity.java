/*
 * Subclasses fill allCodes and then call showCodes, which binds shownCodes to a ListView and
 * re-runs filter after every edit of the search field. filter rebuilds shownCodes from allCodes,
 * keeping the rows for which the subclass's matches returns true.
 */
package com.melbetra.callername.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.melbetra.callername.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A list of code rows under a search field, as the ISD and STD code screens show: each screen
 * fills allCodes and says which rows match the typed text.
 */
public abstract class CodeListActivity extends AppCompatActivity {
    public final List<Map<String, String>> allCodes = new ArrayList<>();
    /**
     * The adapter holds this very list, so it is changed in place and never replaced; a new list
     * would not reach the screen.
     */
    public final List<Map<String, String>> shownCodes = new ArrayList<>();
    public SimpleAdapter adapter;

    /** Whether the row matches the typed text, already trimmed and lower-cased (never empty). */
    public abstract boolean matches(Map<String, String> row, String text);

    /** Shows the layout and lists allCodes' rows by the two keys, filtered as the search field changes. */
    public void showCodes(int layout, String nameKey, String detailKey) {
        setContentView(layout);
        findViewById(R.id.imgBack).setOnClickListener(view -> finish());
        ListView listView = findViewById(R.id.codeList);
        // The value each row map holds under nameKey goes into one text view of code_row, and the
        // value under detailKey into the other.
        this.adapter = new SimpleAdapter(this, this.shownCodes, R.layout.code_row, new String[]{nameKey, detailKey}, new int[]{R.id.codeRowName, R.id.codeRowDetail});
        listView.setAdapter(this.adapter);
        // This view is shown in place of the list whenever no row matches.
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
        // Fills the list with every row before anything is typed.
        filter("");
    }

    /**
     * Uses the adapter, so it must not run before showCodes has set it.
     */
    public void filter(String query) {
        // Normalised once here, so matches always gets trimmed lower-case text, and blank input
        // shows every row. For example, "  Goa " becomes "goa".
        String text = query.trim().toLowerCase(Locale.ROOT);
        this.shownCodes.clear();
        for (Map<String, String> row : this.allCodes) {
            if (text.isEmpty() || matches(row, text)) {
                this.shownCodes.add(row);
            }
        }
        this.adapter.notifyDataSetChanged();
    }
}
