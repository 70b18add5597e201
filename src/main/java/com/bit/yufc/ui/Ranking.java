package com.bit.yufc.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.bit.yufc.R;
import com.bit.yufc.adapter.RankingRowAdapter;
import com.bit.yufc.dao.DatabaseManager;
import com.bit.yufc.dao.RankingDAO;
import com.bit.yufc.helper.SyncHelper;

/**
 * The league table from the local database; SyncRanking calls InitUI again once it has stored a
 * newer table.
 */
public class Ranking extends Activity {

    private ListView ranking_lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ranking_layout);

        ranking_lv = (ListView) findViewById(R.id.ranking_lv);
        // Fills the list from the stored table before the sync is started, so the screen has
        // content without waiting for the network.
        InitUI();

        new SyncHelper(this).SyncRanking();
    }

    public void InitUI() {
        // Each call reads the table afresh into a new adapter, so a later call shows what the sync
        // stored.
        ranking_lv.setAdapter(new RankingRowAdapter(this, new RankingDAO(new DatabaseManager(this)).getAll()));
    }
}
