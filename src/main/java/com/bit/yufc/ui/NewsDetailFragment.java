/*
 * Shows one news item: its image, its title and its body, with the body stripped from HTML to
 * plain text. onCreate restores the item from the arguments and reads the language and font size
 * choices from the "yufc" preferences. onCreateView applies the font size, then picks the title,
 * body and typeface by language.
 */
package com.bit.yufc.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bit.yufc.R;
import com.bit.yufc.imagedownload.ImageLoader2;
import com.bit.yufc.object.NewsObj;
import com.bit.yufc.util.Util;

public class NewsDetailFragment extends Fragment {

    private NewsObj newsObj;

    private Context context;
    private SharedPreferences pref;

    private int LanguageValue;
    /**
     * Body text size from the "font" key, 14 when unset; TextView.setTextSize reads it in scaled
     * pixels.
     */
    private int font_size;

    private ImageLoader2 imageLoader;

    public NewsObj getNewsObj() {
        return newsObj;
    }

    public void setNewsObj(NewsObj newsObj) {
        this.newsObj = newsObj;
    }

    /**
     * The news item goes in the arguments, so it comes back when the system recreates this
     * fragment.
     */
    public static NewsDetailFragment create(final NewsObj newsObj) {
        NewsDetailFragment newsDetailFragment = new NewsDetailFragment();
        newsDetailFragment.setNewsObj(newsObj);
        Bundle args = new Bundle();
        args.putSerializable("newsObj", newsObj);
        newsDetailFragment.setArguments(args);
        return newsDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity().getApplicationContext();
        newsObj = (NewsObj) getArguments().getSerializable("newsObj");
        imageLoader = new ImageLoader2(context,R.drawable.default_large_image);
        pref = context.getSharedPreferences("yufc", Context.MODE_PRIVATE);
        LanguageValue = pref.getInt("language", 0);
        font_size = pref.getInt("font",14);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootViewGroup = (ViewGroup) inflater.inflate(R.layout.news_detail_layout, container, false);

        TextView title = (TextView) rootViewGroup.findViewById(R.id.news_title_tv);
        TextView detail = (TextView) rootViewGroup.findViewById(R.id.news_detail_tv);

        ImageView detail_img = (ImageView) rootViewGroup.findViewById(R.id.detail_image_iv);

        // The loader was built with the large default image drawable.
        imageLoader.DisplayImage(newsObj.getThumb(),detail_img);

        detail.setTextSize(font_size);

        // Language 0 uses the mm title and body in the Util.mm typeface, and 1 uses the plain
        // title and body. Any other value leaves both views with the layout's text, though the
        // image and text size are still set.
        if (LanguageValue == 0) {
            title.setTypeface(Util.mm(context));
            title.setText(newsObj.getMm_title());
            // Zero extra spacing with a multiplier of 1.0 keeps the normal line height.
            detail.setLineSpacing(0, 1.0f);
            detail.setTypeface(Util.mm(context));
            detail.setText(ChangeHtmlToText(newsObj.getMm_detail()));
        } else if (LanguageValue == 1) {
            title.setText(newsObj.getTitle());
            detail.setLineSpacing(0, 1.0f);
            detail.setText(ChangeHtmlToText(newsObj.getDetail()));
        }

        return rootViewGroup;
    }

    /**
     * Same steps as in MatchDetailFragment: font and span tags and each literal "<br>" are
     * removed, then Html.fromHtml gives plain text. So "<font size=3>Hi</font><br>there" becomes
     * "Hithere". news_detail must not be null.
     */
    public String ChangeHtmlToText(String news_detail) {
        String html = news_detail.replaceAll("[<](/)?font[^>]*[>]", "").replaceAll("[<](/)?span[^>]*[>]", "").replace("<br>", "");
        String result_text = Html.fromHtml(html).toString();
        return result_text;
    }
}
