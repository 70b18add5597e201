/*
 * Shows the settings screen with three buttons. The language and font size buttons each start
 * their own settings activity, and the about button opens a fixed web page through an ACTION_VIEW
 * intent. The fragment keeps no state besides the application context and the button views, which
 * initBtn finds and wires to the same click listener.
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
import android.widget.RelativeLayout;

import com.bit.yufc.R;

public class MoreFragment extends Fragment implements View.OnClickListener{

    private Context context;

    private MainActivity mainActivity;

    private RelativeLayout btn_font_size;
    private RelativeLayout btn_language;
    private RelativeLayout btn_about;


    public MainActivity getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public static MoreFragment create(int Position, MainActivity mainActivity) {
        MoreFragment moreFragment = new MoreFragment();
        moreFragment.setMainActivity(mainActivity);
        return moreFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity().getApplicationContext();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootViewGroup = (ViewGroup) inflater.inflate(R.layout.setting_layout, container, false);

        initBtn(rootViewGroup);

        return rootViewGroup;
    }

    /**
     * Must receive the view just inflated from setting_layout, since it looks the three buttons up
     * in it and makes this fragment their listener.
     */
    public void initBtn(ViewGroup rootViewGroup){

        btn_language =(RelativeLayout) rootViewGroup.findViewById(R.id.btn_language);
        btn_language.setOnClickListener(this);

        btn_font_size =(RelativeLayout) rootViewGroup.findViewById(R.id.btn_font_size);
        btn_font_size.setOnClickListener(this);

        btn_about =(RelativeLayout) rootViewGroup.findViewById(R.id.btn_about);
        btn_about.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The view id picks the target; ids other than the three buttons do nothing, as there is
        // no default branch.
        switch (v.getId()){
            case R.id.btn_language:
                Intent it = new Intent(context,SettingLanguage.class);
                startActivity(it);

                break;

            case R.id.btn_font_size:
                Intent it2 = new Intent(context,SettingFont.class);
                startActivity(it2);

                break;

            case R.id.btn_about:
                // Leaves it to the system to choose which installed app shows the page.
                Intent it3 = new Intent(Intent.ACTION_VIEW);
                it3.setData(Uri.parse("http://www.football-club.example/index.php?pid=8&lang=myn"));
                startActivity(it3);
                break;
        }
    }

}
