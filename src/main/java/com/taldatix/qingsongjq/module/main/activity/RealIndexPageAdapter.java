/*
 * Fills the navigation pager with the loan, bank-card and tools pages and passes shared data on to
 * each of them.
 */
package com.taldatix.qingsongjq.module.main.activity;

import android.content.Context;

import com.taldatix.qingsongjq.module.card.RealTabBindCardFragment;
import com.taldatix.qingsongjq.module.loan.fragment.RealTabLoanFragment;
import com.taldatix.qingsongjq.module.navigation.IndexPageAdapter;
import com.taldatix.qingsongjq.module.tool.TabToolsFragment;

public class RealIndexPageAdapter extends IndexPageAdapter {

    public RealIndexPageAdapter(Context context) {
        super(context);
    }

    @Override
    public void initPage(Context context) {

        // Insertion order fixes pager positions 0, 1 and 2, which RealMainActivity's tab buttons
        // and title switching rely on.
        navigationPages.add(new RealTabLoanFragment(context));
        navigationPages.add(new RealTabBindCardFragment(context));
        navigationPages.add(new TabToolsFragment(context));
    }

    /**
     * Every page receives the same object; RealMainActivity passes the dkurl string, which is null
     * when the extra is absent.
     */
    public void setData(Object data) {
        for (int i=0;i<navigationPages.size();i++) {
            navigationPages.get(i).setData(data);
        }
    }
}
