package com.bit.yufc.ui;

import com.bit.yufc.object.YoungTeamObj;

/**
 * One youth-team person, shown as a first-team person is.
 */
public class YoungTeamDetailFragment extends TeamDetailFragment {

    public static YoungTeamDetailFragment create(YoungTeamObj youngTeamObj) {
        YoungTeamDetailFragment youngTeamDetailFragment = new YoungTeamDetailFragment();
        youngTeamDetailFragment.teamObj = youngTeamObj;
        return youngTeamDetailFragment;
    }
}
