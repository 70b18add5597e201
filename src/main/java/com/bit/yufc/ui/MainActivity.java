/*
 * Runs the whole app on one ViewPager, swapping in one adapter per view rather than starting
 * activities. Each public UI method builds its adapter, highlights a tab through BottonMenuHelper
 * when the view is a tab root, and goes through ShowUI, which records the view's name and level.
 * onClick and onBackPressed read those two fields through UIExitHelper to decide whether to
 * rebuild a tab or where Back leads. Methods that take sync accept true for redraws and drop them
 * through Showing once the user has moved elsewhere. categoryId, f_team, y_team and matchObj
 * remember what each view was last opened with.
 */
package com.bit.yufc.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bit.yufc.R;
import com.bit.yufc.adapter.CategoryAdapter;
import com.bit.yufc.adapter.MainMatchFragmentAdapter;
import com.bit.yufc.adapter.MainMatchListFragmentAdapter;
import com.bit.yufc.adapter.MainNewsFragmentAdapter;
import com.bit.yufc.adapter.MainTeamFragmentAdapter;
import com.bit.yufc.adapter.MainTeamMenuFragmentAdapter;
import com.bit.yufc.adapter.MainVideoFragmentAdapter;
import com.bit.yufc.adapter.MainYoungTeamFragmentAdapter;
import com.bit.yufc.adapter.MatchFragmentAdapter;
import com.bit.yufc.adapter.MoreFragmentAdapter;
import com.bit.yufc.adapter.NewsDetailFragmentAdapter;
import com.bit.yufc.adapter.TeamDetailFragmentAdapter;
import com.bit.yufc.adapter.YoungTeamDetailFragmentAdapter;
import com.bit.yufc.dao.CategoryDAO;
import com.bit.yufc.dao.DatabaseManager;
import com.bit.yufc.dao.NewsDAO;
import com.bit.yufc.helper.BottonMenuHelper;
import com.bit.yufc.helper.ConfigHelper;
import com.bit.yufc.helper.SyncHelper;
import com.bit.yufc.helper.UIExitHelper;
import com.bit.yufc.object.CategoryObj;
import com.bit.yufc.object.MatchObj;
import com.bit.yufc.object.NewsObj;
import com.bit.yufc.object.TeamObj;
import com.bit.yufc.object.YoungTeamObj;

import java.util.ArrayList;

/**
 * The one screen of the app: each UI method puts its adapter on the pager and records the
 * adapter's name and level, which the bottom menu and Back read through UIExitHelper.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    private ViewPager pager;
    private TextView title_tv, category_btn;
    private BottonMenuHelper bottonMenuHelper;

    /**
     * Set by every ShowUI call; NewsUI(false) in onCreate sets it before any click or Back can
     * read it.
     */
    private String Current_UI_Class;
    /**
     * One of UIExitHelper's four level constants; onBackPressed branches on it.
     */
    private String Current_Level;

    /**
     * "home" means no category filter; NewsUI(boolean) puts it back to "home" and NewsUI(String)
     * replaces it.
     */
    private String categoryId = "home";
    /**
     * The last menu value passed to TeamUI and YoungTeamUI; both are 0 until those methods run.
     */
    private int f_team, y_team;
    /**
     * Saved so Back from a match's sub-detail pages can rebuild that match's menu through
     * MainMatchUI.
     */
    private MatchObj matchObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);

        pager = (ViewPager) findViewById(R.id.pager);
        title_tv = (TextView) findViewById(R.id.title_tv);
        category_btn = (TextView) findViewById(R.id.category_btn);
        category_btn.setOnClickListener(this);

        findViewById(R.id.menu_news_layout).setOnClickListener(this);
        findViewById(R.id.menu_match_layout).setOnClickListener(this);
        findViewById(R.id.menu_video_layout).setOnClickListener(this);
        findViewById(R.id.menu_team_layout).setOnClickListener(this);
        findViewById(R.id.menu_more_layout).setOnClickListener(this);

        // Takes the five icons and then the five labels, each in tab order news, match, video,
        // team, more.
        bottonMenuHelper = new BottonMenuHelper((ImageView) findViewById(R.id.menu_news_iv),
                (ImageView) findViewById(R.id.menu_match_iv), (ImageView) findViewById(R.id.menu_video_iv),
                (ImageView) findViewById(R.id.menu_team_iv), (ImageView) findViewById(R.id.menu_more_iv),
                (TextView) findViewById(R.id.menu_news_text), (TextView) findViewById(R.id.menu_match_text),
                (TextView) findViewById(R.id.menu_video_text), (TextView) findViewById(R.id.menu_team_text),
                (TextView) findViewById(R.id.menu_more_text), this);

        // The news from SQLite shows at once; the config and news sync then call NewsUI(true).
        NewsUI(false);

        new ConfigHelper(this);
        ConfigHelper.Config();
    }

    /**
     * Puts the adapter on the pager and records the screen; the category button shows only on
     * the news list.
     */
    private void ShowUI(PagerAdapter adapter, String ui_class, String level, int title) {
        // A new adapter replaces all old pages and the pager starts at item 0, so callers that
        // need another page move it afterwards.
        pager.setAdapter(adapter);
        Current_UI_Class = ui_class;
        Current_Level = level;
        // title is a string resource id, not text.
        title_tv.setText(title);
        category_btn.setVisibility(UIExitHelper.MainNewsFragmentAdapter.equals(ui_class) ? View.VISIBLE : View.GONE);
    }

    /**
     * A finished sync (sync true) only redraws its screen when that screen still shows.
     */
    private boolean Showing(boolean sync, String ui_class) {
        // Example: a video sync ends while the news list shows and VideoUI(true) is called;
        // Current_UI_Class holds the news adapter name, so this returns false and nothing redraws.
        // A user action (sync false) always passes.
        return !sync || ui_class.equals(Current_UI_Class);
    }

    public void NewsUI(boolean sync) {
        if (Showing(sync, UIExitHelper.MainNewsFragmentAdapter)) {
            categoryId = "home";
            // Uses getAll rather than a category query, so the list and the filter are reset
            // together.
            ShowNews(new NewsDAO(new DatabaseManager(this)).getAll());
        }
    }

    /**
     * Does not go through Showing; it serves the category popup, which only opens from the news
     * list.
     */
    public void NewsUI(String categoryId) {
        this.categoryId = categoryId;
        ShowNews(new NewsDAO(new DatabaseManager(this)).getAllByCategory(categoryId));
    }

    private void ShowNews(ArrayList<NewsObj> newsObjs) {
        // The news tab is highlighted for both the full list and a filtered list.
        bottonMenuHelper.News();
        ShowUI(new MainNewsFragmentAdapter(getSupportFragmentManager(), this, newsObjs),
                UIExitHelper.MainNewsFragmentAdapter, UIExitHelper.MAIN_LEVEL, R.string.news);
    }

    public void NewsDetailUI(ArrayList<NewsObj> newsObjs, int position) {
        // The detail pager gets the whole list, so the user can swipe to neighbouring items.
        ShowUI(new NewsDetailFragmentAdapter(getSupportFragmentManager(), newsObjs),
                UIExitHelper.NewsDetailFragmentAdapter, UIExitHelper.DETAIL_LEVEL, R.string.news);
        // Must come after ShowUI because setting the adapter returns the pager to item 0; false
        // skips the scroll animation.
        pager.setCurrentItem(position, false);
    }

    public void MainMatchListUI(boolean sync) {
        if (Showing(sync, UIExitHelper.MainMatchListFragmentAdapter)) {
            bottonMenuHelper.Match();
            ShowUI(new MainMatchListFragmentAdapter(getSupportFragmentManager(), this),
                    UIExitHelper.MainMatchListFragmentAdapter, UIExitHelper.SUB_LEVEL, R.string.match);
            // Only a user visit starts a match sync; the redraw that follows comes with sync true
            // and so does not start another sync.
            if (!sync) {
                new SyncHelper(this).SyncMatch();
            }
        }
    }

    public void MainMatchUI(MatchObj matchObj) {
        // Saved so Back from MatchsUI's pages returns to this same match.
        this.matchObj = matchObj;
        ShowUI(new MainMatchFragmentAdapter(getSupportFragmentManager(), this, matchObj),
                UIExitHelper.MainMatchFragmentAdapter, UIExitHelper.SUB_LEVEL, R.string.match);
    }

    /**
     * index 0 formation, 1 statistics, 2 detail; Back goes to the match's menu.
     */
    public void MatchsUI(int index, MatchObj matchObj) {
        this.matchObj = matchObj;
        ShowUI(new MatchFragmentAdapter(getSupportFragmentManager(), matchObj),
                UIExitHelper.MatchFragmentAdapter, UIExitHelper.SUB_DETAIL_LEVEL, R.string.match);
        // Example: MatchsUI(1, m) opens m's pager straight on the statistics page, skipping the
        // animation.
        pager.setCurrentItem(index, false);
    }

    public void VideoUI(boolean sync) {
        if (Showing(sync, UIExitHelper.MainVideoFragmentAdapter)) {
            bottonMenuHelper.Video();
            ShowUI(new MainVideoFragmentAdapter(getSupportFragmentManager()),
                    UIExitHelper.MainVideoFragmentAdapter, UIExitHelper.MAIN_LEVEL, R.string.video);
            // As with matches, only a user visit starts a video sync.
            if (!sync) {
                new SyncHelper(this).SyncVideo();
            }
        }
    }

    public void MainTeamMenuUI() {
        // The team menu has no sync parameter and no sync call; it is built every time it is asked
        // for.
        bottonMenuHelper.Team();
        ShowUI(new MainTeamMenuFragmentAdapter(getSupportFragmentManager(), this),
                UIExitHelper.MainTeamMenuFragmentAdapter, UIExitHelper.MAIN_LEVEL, R.string.team);
    }

    /**
     * menu 1 shows the players, 2 the staff.
     */
    public void TeamUI(boolean sync, int menu) {
        if (Showing(sync, UIExitHelper.MainTeamFragmentAdapter)) {
            // Recorded before ShowUI, so getF_team already returns the new menu while the
            // adapter's fragments are being made.
            f_team = menu;
            ShowUI(new MainTeamFragmentAdapter(getSupportFragmentManager(), this, menu),
                    UIExitHelper.MainTeamFragmentAdapter, UIExitHelper.SUB_LEVEL, R.string.first_team);
            if (!sync) {
                // The sync is given the same menu value the screen shows, so its later
                // TeamUI(true) call redraws that menu.
                new SyncHelper(this).SyncTeam(menu);
            }
        }
    }

    public void YoungTeamUI(boolean sync, int menu) {
        if (Showing(sync, UIExitHelper.MainYoungTeamFragmentAdapter)) {
            // Recorded before ShowUI, so getY_team already returns the new menu while the
            // adapter's fragments are being made.
            y_team = menu;
            ShowUI(new MainYoungTeamFragmentAdapter(getSupportFragmentManager(), this, menu),
                    UIExitHelper.MainYoungTeamFragmentAdapter, UIExitHelper.SUB_LEVEL, R.string.youth_team);
            if (!sync) {
                new SyncHelper(this).SyncYoungTeam(menu);
            }
        }
    }

    public void TeamDetailUI(ArrayList<TeamObj> teamObjs, int position) {
        ShowUI(new TeamDetailFragmentAdapter(getSupportFragmentManager(), teamObjs),
                UIExitHelper.TeamDetailFragmentAdapter, UIExitHelper.DETAIL_LEVEL, R.string.first_team);
        // Must come after ShowUI because setting the adapter returns the pager to item 0.
        pager.setCurrentItem(position, false);
    }

    public void YoungTeamDetailUI(ArrayList<YoungTeamObj> youngTeamObjs, int position) {
        ShowUI(new YoungTeamDetailFragmentAdapter(getSupportFragmentManager(), youngTeamObjs),
                UIExitHelper.YoungTeamDetailFragmentAdapter, UIExitHelper.DETAIL_LEVEL, R.string.youth_team);
        // Must come after ShowUI because setting the adapter returns the pager to item 0.
        pager.setCurrentItem(position, false);
    }

    public void MoreUI() {
        bottonMenuHelper.More();
        // Records MoreFragmentAdapter's simple class name as the view name, where every other UI
        // method passes a UIExitHelper constant.
        ShowUI(new MoreFragmentAdapter(getSupportFragmentManager(), this),
                MoreFragmentAdapter.class.getSimpleName(), UIExitHelper.MAIN_LEVEL, R.string.more);
    }

    /**
     * The category list from SQLite with Home first; Home shows all news.
     */
    private void ShowCategory() {
        final ArrayList<CategoryObj> categoryObjs = new ArrayList<CategoryObj>();
        // Home is put first, so popup positions run one ahead of the stored list: position 3 is
        // the third stored category.
        CategoryObj home = new CategoryObj();
        home.setId("home");
        home.setName(getString(R.string.home));
        categoryObjs.add(home);
        categoryObjs.addAll(new CategoryDAO(new DatabaseManager(this)).getAll());

        ListView category_lv = new ListView(this);
        // The adapter is given the current categoryId along with the list.
        category_lv.setAdapter(new CategoryAdapter(this, categoryObjs, categoryId));
        // Half the screen width and as tall as its rows; the last argument makes the window
        // focusable.
        final PopupWindow popupWindow = new PopupWindow(category_lv,
                getResources().getDisplayMetrics().widthPixels / 2, ListView.LayoutParams.WRAP_CONTENT, true);
        category_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before the news list is rebuilt.
                popupWindow.dismiss();
                // Position 0 is the Home entry; NewsUI(false) loads all news and sets categoryId
                // back to "home".
                if (position == 0) {
                    NewsUI(false);
                } else {
                    NewsUI(categoryObjs.get(position).getId());
                }
            }
        });
        // Drops down under the category button, which ShowUI only shows on the news list.
        popupWindow.showAsDropDown(category_btn);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.category_btn:
            ShowCategory();
            break;
        case R.id.menu_news_layout:
            // The tab's root view is built only when BottonMenuControl returns false for this tab
            // id and the current view.
            if (!UIExitHelper.BottonMenuControl(UIExitHelper.News_Menu_id, Current_UI_Class)) {
                NewsUI(false);
            }
            break;
        case R.id.menu_match_layout:
            if (!UIExitHelper.BottonMenuControl(UIExitHelper.Match_Menu_id, Current_UI_Class)) {
                MainMatchListUI(false);
            }
            break;
        case R.id.menu_video_layout:
            if (!UIExitHelper.BottonMenuControl(UIExitHelper.Video_Menu_id, Current_UI_Class)) {
                VideoUI(false);
            }
            break;
        case R.id.menu_team_layout:
            if (!UIExitHelper.BottonMenuControl(UIExitHelper.Team_Menu_id, Current_UI_Class)) {
                MainTeamMenuUI();
            }
            break;
        case R.id.menu_more_layout:
            if (!UIExitHelper.BottonMenuControl(UIExitHelper.More_Menu_id, Current_UI_Class)) {
                MoreUI();
            }
            break;
        }
    }

    @Override
    public void onBackPressed() {
        // Only at the main level can Back leave the activity, and only when MainLevelExit returns
        // true for the current view.
        if (UIExitHelper.MAIN_LEVEL.equals(Current_Level)) {
            if (UIExitHelper.MainLevelExit(Current_UI_Class)) {
                super.onBackPressed();
            }
        } else if (UIExitHelper.SUB_LEVEL.equals(Current_Level)) {
            // Hands the current view name and this activity to UIExitHelper; the activity itself
            // is not finished.
            UIExitHelper.SubLevelExit(Current_UI_Class, this);
        } else if (UIExitHelper.DETAIL_LEVEL.equals(Current_Level)) {
            UIExitHelper.DetailLevelExit(Current_UI_Class, this);
        } else if (UIExitHelper.SUB_DETAIL_LEVEL.equals(Current_Level)) {
            // Only MatchsUI sets the sub-detail level, so Back rebuilds that match's menu from the
            // saved matchObj.
            MainMatchUI(matchObj);
        }
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getF_team() {
        // 0 until TeamUI has run, since an int field starts at 0.
        return f_team;
    }

    public int getY_team() {
        return y_team;
    }
}
