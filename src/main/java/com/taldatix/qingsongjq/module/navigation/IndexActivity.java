/*
 * Main screen that hosts a three-page ViewPager (loan, card, tools) built by IndexPageAdapter.
 * onResume and onStop are forwarded to the adapter, which relays them to each page. Swiping or
 * tapping a tab changes the page, and the page listener then redraws all tab icons and the title.
 * Back presses are counted, and the app finishes only on a second press within two seconds.
 */
package com.taldatix.qingsongjq.module.navigation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.taldatix.qingsongjq.R;
import com.taldatix.qingsongjq.module.comm.BaseActivity;

public class IndexActivity extends BaseActivity {

    private IndexPageAdapter adapter;
    private ViewPager viewPager;
    /**
     * Number of back presses in the current two-second window; handlerExit sets it back to zero.
     */
    private int exitFlg=0;
    /**
     * Any message it receives resets the counter, whatever its what value.
     */
    Handler handlerExit=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            exitFlg=0;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.index_activity);
        initView();

    }


    private void initView() {

        adapter = new IndexPageAdapter(this);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        // The listener is registered before the adapter is set.
        viewPager.addOnPageChangeListener(new PagerChangeListener());
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This pairs with onStop rather than onPause, so a pause that does not reach onStop gets a
        // second onStart with no onStop between them.
        adapter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        adapter.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            exitFlg++;
            // Each press schedules its own reset 2000 ms later. Presses at 0 ms and 1500 ms reach
            // 2 and finish. A press at 0 ms is reset at 2000 ms, so a press at 2500 ms counts as 1
            // again and only shows the toast.
            handlerExit.sendEmptyMessageDelayed(0, 2000);
            if(exitFlg >= 2) {
                exitFlg = 0;
                finish();
            }else{
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
            }

            // Consuming the key stops the default back handling from finishing the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class PagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Position 0 is loan, 1 is card and anything else is tools; every icon and the title
            // are set on each change, so no earlier state remains.
            if (position == 0) {
                ((ImageView) findViewById(R.id.tabLoan)).setImageResource(R.drawable.icon_daikuan_on);
                ((ImageView) findViewById(R.id.tabCard)).setImageResource(R.drawable.icon_banka_off);
                ((ImageView) findViewById(R.id.tabTool)).setImageResource(R.drawable.tab_tool_n);
                ((TextView) findViewById(R.id.title)).setText("贷款");

            } else if (position == 1) {
                ((ImageView) findViewById(R.id.tabLoan)).setImageResource(R.drawable.icon_daikuan_off);
                ((ImageView) findViewById(R.id.tabCard)).setImageResource(R.drawable.icon_banka_on);
                ((ImageView) findViewById(R.id.tabTool)).setImageResource(R.drawable.tab_tool_n);
                ((TextView) findViewById(R.id.title)).setText("信用卡");

            } else {
                ((ImageView) findViewById(R.id.tabLoan)).setImageResource(R.drawable.icon_daikuan_off);
                ((ImageView) findViewById(R.id.tabCard)).setImageResource(R.drawable.icon_banka_off);
                ((ImageView) findViewById(R.id.tabTool)).setImageResource(R.drawable.tab_tool_p);
                ((TextView) findViewById(R.id.title)).setText("工具");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * The indexes 0, 1 and 2 match the page order in IndexPageAdapter; the View parameter fits the
     * android:onClick handler signature.
     */
    public void onTabLoan(View v) {
        viewPager.setCurrentItem(0);
    }

    public void onTabCard(View v) {
        viewPager.setCurrentItem(1);
    }

    public void onTabTool(View v) {
        viewPager.setCurrentItem(2);
    }

}
