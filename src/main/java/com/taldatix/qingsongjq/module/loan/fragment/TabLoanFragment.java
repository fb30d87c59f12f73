/*
 * Builds the loan tab as a list in which a rotating banner and a navigation menu sit above the
 * recommended loan rows. Tapping a row opens CardTypeWebView with that recommendation's url. The
 * page's onStart and onStop start and stop the banner rotation.
 */
package com.taldatix.qingsongjq.module.loan.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.model.loan.RecommendLoan;
import com.taldatix.qingsongjq.module.card.CardTypeWebView;
import com.taldatix.qingsongjq.module.navigation.BaseNavigationPage;
import com.taldatix.qingsongjq.view.BannerView;
import com.taldatix.qingsongjq.view.NavigationMenu;

public class TabLoanFragment extends BaseNavigationPage {

    private ListView recommend;
    private BannerView bannerView;

    public TabLoanFragment(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.tab_loan_fragment, this, true);
        initView();
    }
    private void initView() {
        bannerView = new BannerView(getContext());
        // The banner starts rotating at construction; onStart restarts it and onStop halts it.
        bannerView.startBanner();
        recommend = (ListView) findViewById(R.id.recommend);
        recommend.addHeaderView(bannerView);
        recommend.addHeaderView(new NavigationMenu(getContext()));
        recommend.setAdapter(new RecommendAdapter(getContext()));
        recommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions include the two header views, so they are subtracted first. With
                // two headers, position 3 maps to RecommendLoan entry 1. A tap on a header gives a
                // negative index, which is clamped to 0, so it opens the first recommendation.
                int index =  position - recommend.getHeaderViewsCount();
                if(index < 0){
                    index = 0;
                }
                Intent intent = new Intent(getContext(),CardTypeWebView.class);
                intent.putExtra("uri", RecommendLoan.getData().get(index).url);
                intent.putExtra("title", "\u5c0f\u7f16\u63a8\u8350");
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void onStop() {
        bannerView.stopBanner();
    }

    @Override
    public void onStart() {
        bannerView.startBanner();
    }


}
