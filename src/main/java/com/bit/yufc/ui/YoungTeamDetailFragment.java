/*
 * Reuses TeamDetailFragment's whole view by storing the youth person under the same "teamObj" key,
 * which the parent's onCreate casts back to TeamObj.
 */
package com.bit.yufc.ui;

import android.os.Bundle;

import com.bit.yufc.object.YoungTeamObj;

/**
 * One youth-team person, shown as a first-team person is.
 */
public class YoungTeamDetailFragment extends TeamDetailFragment {

    public static YoungTeamDetailFragment create(YoungTeamObj youngTeamObj) {
        YoungTeamDetailFragment youngTeamDetailFragment = new YoungTeamDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("teamObj", youngTeamObj);
        youngTeamDetailFragment.setArguments(args);
        return youngTeamDetailFragment;
    }
}
