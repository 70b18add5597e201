/*
 * Lists the sizes from the font_sizes string array and, on a tap, saves the tapped entry as an int
 * under "font", then closes. The array is kept in a field so the click handler reads the same
 * entry the list shows.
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
 * Stores the chosen "font" size (sp) in the "yufc" preferences and closes.
 */
public class SettingFont extends Activity implements AdapterView.OnItemClickListener {

    private String[] font_sizes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_layout);

        font_sizes = getResources().getStringArray(R.array.font_sizes);
        ListView font_lv = (ListView) findViewById(R.id.list_lv);
        font_lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, font_sizes));
        font_lv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Integer.parseInt throws NumberFormatException unless the entry is a plain integer: "16"
        // stores 16, while "16sp" fails. commit writes the value before finish closes the screen.
        getSharedPreferences("yufc", MODE_PRIVATE).edit().putInt("font", Integer.parseInt(font_sizes[position])).commit();
        finish();
    }
}
