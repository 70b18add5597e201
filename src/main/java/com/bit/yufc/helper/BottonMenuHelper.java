/*
 * Switches which bottom-menu tab is highlighted. Each of the five tab methods gives its own icon
 * the selected drawable and white label text, resets the other four icons to their plain drawables
 * and labels to the actionbar_color resource, and returns that tab's id from UIExitHelper. The
 * constructor only stores the ten views and the context, so they must all be valid before any tab
 * method runs. Calls are independent and the last one wins; the returned id has the type
 * BottonMenuControl takes as menu_id.
 */
package com.bit.yufc.helper;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bit.yufc.R;

public class BottonMenuHelper {

	/**
	 * Tab icons in menu order: news, match, video, team, more. Each tab method rewrites the
	 * background of all five, so no icon keeps a stale selected state.
	 */
	public ImageView menu_news_iv, menu_match_iv, menu_video_iv,
			menu_team_iv, menu_more_iv;

	/**
	 * Tab labels in the same order. The selected one is painted white and the rest take the
	 * actionbar_color resource.
	 */
	public TextView menu_news_text, menu_match_text, menu_video_text,
			menu_team_text, menu_more_text;

	/**
	 * Supplies the Resources for every drawable and color lookup. Nothing is cached, so each tab
	 * switch does nine resource lookups.
	 */
	public Context context;

	public BottonMenuHelper(ImageView menu_news_iv, ImageView menu_match_iv,
			ImageView menu_video_iv, ImageView menu_team_iv,
			ImageView menu_more_iv, TextView menu_news_text,
			TextView menu_match_text, TextView menu_video_text,
			TextView menu_team_text, TextView menu_more_text, Context context) {

		// References are stored as given, with no null check. A null view or context shows up as a
		// NullPointerException only when a tab method first touches it.
		this.menu_news_iv = menu_news_iv;
		this.menu_match_iv = menu_match_iv;
		this.menu_video_iv = menu_video_iv;
		this.menu_team_iv = menu_team_iv;
		this.menu_more_iv = menu_more_iv;
		this.menu_news_text = menu_news_text;
		this.menu_match_text = menu_match_text;
		this.menu_video_text = menu_video_text;
		this.menu_team_text = menu_team_text;
		this.menu_more_text = menu_more_text;
		this.context = context;

	}

	/**
	 * Selects the news tab: news_selected icon and white label for news, the plain drawables and
	 * actionbar_color for the rest. Returns News_Menu_id, which is 1.
	 */
	public int News() {
		menu_news_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.news_selected));
		menu_match_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.match_btn));
		menu_video_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.video_btn));
		menu_team_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.first_team_btn));
		menu_more_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.more_btn));
		// The selected label's white is parsed from a literal on every call, not read from
		// resources like the other four colors.
		menu_news_text.setTextColor(Color.parseColor("#ffffff"));
		menu_match_text.setTextColor(context.getResources().getColor(
				R.color.actionbar_color));
		menu_video_text.setTextColor(context.getResources().getColor(
				R.color.actionbar_color));
		menu_team_text.setTextColor(context.getResources().getColor(
				R.color.actionbar_color));
		menu_more_text.setTextColor(context.getResources().getColor(
				R.color.actionbar_color));
		// Besides the view changes, the returned constant is the only output, so changing the ids
		// in UIExitHelper changes what every tab method returns.
		return UIExitHelper.News_Menu_id;
	}

	/**
	 * Same pattern with match highlighted via match_selected; returns Match_Menu_id (2).
	 */
	public int Match() {
		menu_news_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.news_btn));
		menu_match_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.match_selected));
		menu_video_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.video_btn));
		menu_team_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.first_team_btn));
		menu_more_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.more_btn));
		menu_news_text.setTextColor(context.getResources().getColor(
				R.color.actionbar_color));
		menu_match_text.setTextColor(Color.parseColor("#ffffff"));
		menu_video_text.setTextColor(context.getResources().getColor(
				R.color.actionbar_color));
		menu_team_text.setTextColor(context.getResources().getColor(
				R.color.actionbar_color));
		menu_more_text.setTextColor(context.getResources().getColor(
				R.color.actionbar_color));
		return UIExitHelper.Match_Menu_id;
	}

	/**
	 * Video highlighted via video_selected; returns Video_Menu_id (3).
	 */
	public int Video() {
		menu_news_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.news_btn));
		menu_match_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.match_btn));
		menu_video_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.video_selected));
		menu_team_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.first_team_btn));
		menu_more_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.more_btn));
		menu_news_text.setTextColor(context.getResources().getColor(
				R.color.actionbar_color));
		menu_match_text.setTextColor(context.getResources().getColor(
				R.color.actionbar_color));
		menu_video_text.setTextColor(Color.parseColor("#ffffff"));
		menu_team_text.setTextColor(context.getResources().getColor(
				R.color.actionbar_color));
		menu_more_text.setTextColor(context.getResources().getColor(
				R.color.actionbar_color));
		return UIExitHelper.Video_Menu_id;
	}

	/**
	 * Team highlighted via first_team_selected; every other method resets this icon to
	 * first_team_btn. Returns Team_Menu_id (4).
	 */
	public int Team() {
		menu_news_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.news_btn));
		menu_match_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.match_btn));
		menu_video_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.video_btn));
		menu_team_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.first_team_selected));
		menu_more_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.more_btn));
		menu_news_text.setTextColor(context.getResources().getColor(
				R.color.actionbar_color));
		menu_match_text.setTextColor(context.getResources().getColor(
				R.color.actionbar_color));
		menu_video_text.setTextColor(context.getResources().getColor(
				R.color.actionbar_color));
		menu_team_text.setTextColor(Color.parseColor("#ffffff"));
		menu_more_text.setTextColor(context.getResources().getColor(
				R.color.actionbar_color));
		return UIExitHelper.Team_Menu_id;
	}

	/**
	 * More highlighted via more_selected; returns More_Menu_id (5). UIExitHelper.BottonMenuControl
	 * always returns false for this id.
	 */
	public int More() {
		menu_news_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.news_btn));
		menu_match_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.match_btn));
		menu_video_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.video_btn));
		menu_team_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.first_team_btn));
		menu_more_iv.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.more_selected));
		menu_news_text.setTextColor(context.getResources().getColor(
				R.color.actionbar_color));
		menu_match_text.setTextColor(context.getResources().getColor(
				R.color.actionbar_color));
		menu_video_text.setTextColor(context.getResources().getColor(
				R.color.actionbar_color));
		menu_team_text.setTextColor(context.getResources().getColor(
				R.color.actionbar_color));
		menu_more_text.setTextColor(Color.parseColor("#ffffff"));
		return UIExitHelper.More_Menu_id;
	}
}
