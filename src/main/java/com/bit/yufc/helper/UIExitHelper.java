/*
 * Maps tag strings naming the screen now shown to back-navigation and tab-reselection decisions.
 * The exit methods compare the current tag case-insensitively against the adapter constants and
 * call the matching MainActivity method to show the parent screen; MainLevelExit only reports
 * whether the news list is showing. BottonMenuControl checks whether a tab id from
 * BottonMenuHelper already owns the current tag. Because each constant is the receiver of
 * equalsIgnoreCase, a null tag matches nothing instead of throwing.
 */
package com.bit.yufc.helper;

import android.util.Log;

import com.bit.yufc.ui.MainActivity;

public class UIExitHelper {
	
	
	public static final String MAIN_LEVEL = "MAIN_LEVEL";
	public static final String SUB_LEVEL = "SUB_LEVEL";
	public static final String DETAIL_LEVEL = "DETAIL_LEVEL";
	public static final String SUB_DETAIL_LEVEL = "SUB_DETAIL_LEVEL";
	
	/**
	 * Tab ids returned by BottonMenuHelper and switched on in BottonMenuControl. They must stay
	 * distinct compile-time constants for the switch to compile.
	 */
	public static final int News_Menu_id = 1;
	public static final int Match_Menu_id = 2;
	public static final int Video_Menu_id = 3;
	public static final int Team_Menu_id = 4;
	public static final int More_Menu_id = 5;
	
	
	
	/**
	 * Tags are compared without regard to case, so a caller passing "mainnewsfragmentadapter"
	 * still matches.
	 */
	public static final String MainNewsFragmentAdapter = "MainNewsFragmentAdapter";
	public static final String NewsDetailFragmentAdapter = "NewsDetailFragmentAdapter";
	
	
	public static final String MainMatchFragmentAdapter = "MainMatchFragmentAdapter";
	public static final String MatchFragmentAdapter = "MatchFragmentAdapter";
	
	public static final String MainVideoFragmentAdapter = "MainVideoFragmentAdapter";
	
	public static final String MainTeamMenuFragmentAdapter = "MainTeamMenuFragmentAdapter";
	public static final String MainTeamFragmentAdapter = "MainTeamFragmentAdapter";
	public static final String MainYoungTeamFragmentAdapter = "MainYoungTeamFragmentAdapter";
	public static final String TeamDetailFragmentAdapter = "TeamDetailFragmentAdapter";
	public static final String YoungTeamDetailFragmentAdapter = "YoungTeamDetailFragmentAdapter";
	
	public static final String MainMatchListFragmentAdapter = "MainMatchListFragmentAdapter";
	
	
	/**
	 * True only for the news list tag; every other tag, including null, gives false.
	 */
	public static boolean MainLevelExit(String Current_UI_Class){
		
		if(MainNewsFragmentAdapter.equalsIgnoreCase(Current_UI_Class)){
			return true;
		}
		return false;
	}
	

	public static void SubLevelExit(String Current_UI_Class, MainActivity mainActivity){
		Log.e("class", ""+Current_UI_Class);
		// Leaving the match list returns to the news screen. A category other than "home" reopens
		// that category; otherwise NewsUI(false) runs. getCategoryId() must not return null here.
		if(MainMatchListFragmentAdapter.equalsIgnoreCase(Current_UI_Class)){
			if(!mainActivity.getCategoryId().equalsIgnoreCase("home")){
					mainActivity.NewsUI(mainActivity.getCategoryId());
				}else{
					mainActivity.NewsUI(false);
				}
		}else if(TeamDetailFragmentAdapter.equalsIgnoreCase(Current_UI_Class)){
			// TeamDetailFragmentAdapter leads to TeamUI(false, getF_team()) here and in
			// DetailLevelExit, so either exit level gives the same screen.
			mainActivity.TeamUI(false, mainActivity.getF_team());
		}else if(MainTeamFragmentAdapter.equalsIgnoreCase(Current_UI_Class)){
			// The first team and young team screens both step back to MainTeamMenuUI.
			mainActivity.MainTeamMenuUI();			
		}else if(MainYoungTeamFragmentAdapter.equalsIgnoreCase(Current_UI_Class)){
			mainActivity.MainTeamMenuUI();		
		}else if(MainMatchFragmentAdapter.equalsIgnoreCase(Current_UI_Class)){
			// Match goes back to MainMatchListUI(false). A tag not listed here changes nothing;
			// only the log line runs.
			mainActivity.MainMatchListUI(false);		
		}
	
	}
	

	public static void DetailLevelExit(String Current_UI_Class, MainActivity mainActivity){
		
		// Same category rule as the match-list branch of SubLevelExit, applied when leaving a news
		// detail.
		if(NewsDetailFragmentAdapter.equalsIgnoreCase(Current_UI_Class)){
			if(!mainActivity.getCategoryId().equalsIgnoreCase("home")){
				mainActivity.NewsUI(mainActivity.getCategoryId());
			}else{
				mainActivity.NewsUI(false);
			}
		}else if(TeamDetailFragmentAdapter.equalsIgnoreCase(Current_UI_Class)){
			mainActivity.TeamUI(false, mainActivity.getF_team());
		}else if(YoungTeamDetailFragmentAdapter.equalsIgnoreCase(Current_UI_Class)){
			mainActivity.YoungTeamUI(false, mainActivity.getY_team());
		}
		
	}
	
	
	/**
	 * Returns true when the tapped tab already owns the current screen, so the caller can skip
	 * reloading it. More_Menu_id and unknown ids always return false.
	 */
	public static boolean BottonMenuControl(int menu_id, String Current_UI_Class){
		
		// Example: menu_id 4 with tag "TeamDetailFragmentAdapter" returns true, while menu_id 3
		// with the same tag breaks out and returns false, so that tab switch counts as a real
		// change.
		switch(menu_id){
		case News_Menu_id:
			if(MainNewsFragmentAdapter.equalsIgnoreCase(Current_UI_Class) || NewsDetailFragmentAdapter.equalsIgnoreCase(Current_UI_Class)){
				return true;
			}
			break;
		case Match_Menu_id:
			if(MainMatchListFragmentAdapter.equalsIgnoreCase(Current_UI_Class) || MatchFragmentAdapter.equalsIgnoreCase(Current_UI_Class) || MainMatchFragmentAdapter.equalsIgnoreCase(Current_UI_Class)){
				return true;				
			}
			break;
		case Video_Menu_id:
			if(MainVideoFragmentAdapter.equalsIgnoreCase(Current_UI_Class)){
				return true;
			}
			break;
		case Team_Menu_id:
			if(MainTeamFragmentAdapter.equalsIgnoreCase(Current_UI_Class) || TeamDetailFragmentAdapter.equalsIgnoreCase(Current_UI_Class) || MainYoungTeamFragmentAdapter.equalsIgnoreCase(Current_UI_Class) || YoungTeamDetailFragmentAdapter.equalsIgnoreCase(Current_UI_Class)){
				return true;
			}
			break;
		}		
		return false;
	}
}
