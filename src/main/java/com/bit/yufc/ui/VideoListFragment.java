/*
 * Loads the videos once in onCreate through VideoDAO, which the data-layer test shows returns
 * active rows with the newest id first. It binds them to VideoListAdapter. A tap passes that row's
 * link to whichever app handles ACTION_VIEW for it.
 */
package com.bit.yufc.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bit.yufc.R;
import com.bit.yufc.adapter.VideoListAdapter;
import com.bit.yufc.dao.DatabaseManager;
import com.bit.yufc.dao.VideoDAO;
import com.bit.yufc.object.VideoObj;

import java.util.ArrayList;

/**
 * List of videos from the local database; a tap opens the video's link.
 */
public class VideoListFragment extends Fragment {

    private Context context;

    private ArrayList<VideoObj> videoObjs;

    public static VideoListFragment create(int Position) {
        return new VideoListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity().getApplicationContext();

        // The list is read once for each fragment creation, so videos stored later do not appear
        // until the fragment is created again.
        videoObjs = new VideoDAO(new DatabaseManager(context)).getAll();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView video_lv = (ListView) inflater.inflate(R.layout.list_layout, container, false);

        video_lv.setAdapter(new VideoListAdapter(context, videoObjs));

        video_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // startActivity throws ActivityNotFoundException when no installed app can view
                // the parsed link. Calling it from the fragment goes through the host activity's
                // task.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoObjs.get(position).getLink())));
            }
        });

        return video_lv;
    }
}
