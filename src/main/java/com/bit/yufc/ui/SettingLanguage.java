/*
 * Shows the languages string array as a plain list; a tap stores the tapped row's position as the
 * "language" code, and finish then closes the screen.
 */
package com.bit.yufc.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bit.yufc.R;

/**
 * Stores the chosen "language" (0 Myanmar, 1 English) in the "yufc" preferences and closes.
 */
public class SettingLanguage extends Activity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_layout);

        ListView language_lv = (ListView) findViewById(R.id.list_lv);
        language_lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.languages)));
        language_lv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position itself is the stored code, so the order of R.array.languages fixes
        // what each code means. TeamDetailFragment reads this key with 0 as its default.
        getSharedPreferences("yufc", MODE_PRIVATE).edit().putInt("language", position).commit();
        finish();
    }
}
