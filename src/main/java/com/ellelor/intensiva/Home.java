/*
 * Hosts three tabs, each a BaseContainerFragment with its own child back stack, under a toolbar
 * used as the action bar. Tab clicks are intercepted so that tapping the home tab again while
 * already on it unwinds that tab's child stack back to its root, while coming from another tab
 * only switches to it. The isTabChanged flag, set by the other two tabs and cleared by the home
 * tab, tells these cases apart. Back presses pop the current tab's child stack and finish the
 * activity only when nothing was popped.
 */
package com.ellelor.intensiva;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

public class Home extends ActionBarActivity {
    private FragmentTabHost mTabHost;
    
    private static final String TAB_1_TAG = "tab_1";
    private static final String TAB_2_TAG = "tab_2";
    private static final String TAB_3_TAG = "tab_3";
    private Resources res = null;
    
    private Toolbar mToolbar;
    
    /**
     * True after tab 2 or 3 was chosen through its click handler; starts false, so a first home
     * tap while already on home unwinds its stack.
     */
    boolean isTabChanged = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.home);
        
        // Set an Toolbar to replace the ActionBar.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Both Exception and OutOfMemoryError from setup are caught and logged, so onCreate
        // returns even when the tabs failed to build.
        try {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError om) {
            Log.v("OutOfMemoryError Home ", "OutOfMemoryError Home");
            om.printStackTrace();
        }
        
    }
    
    private void initView() {
    
        res = getResources();
        
        // The tab contents live in the realtabcontent container; each tag later finds its fragment
        // through the support FragmentManager.
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        mTabHost.addTab(
                mTabHost.newTabSpec(TAB_1_TAG).setIndicator("", res.getDrawable(R.drawable.ic_home)),
                Tab1HomeFragment.class, null);
        mTabHost.addTab(
                mTabHost.newTabSpec(TAB_2_TAG).setIndicator("", res.getDrawable(R.drawable.ic_request)),
                Tab2RequestFragment.class, null);
        mTabHost.addTab(
                mTabHost.newTabSpec(TAB_3_TAG).setIndicator("", res.getDrawable(R.drawable.ic_profile)),
                Tab3UserProfileFragment.class, null);
        
        // Replacing the tab's click listener means the tab host no longer switches tabs by itself,
        // so every handler must call setCurrentTabByTag.
        mTabHost.getTabWidget().getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("tabId ", "onClick == home");
                Log.v("tabId ",
                        "onClick == home  pre count "
                                + ((BaseContainerFragment) getSupportFragmentManager().findFragmentByTag(
                                        TAB_1_TAG)).getChildFragmentManager().getBackStackEntryCount());
                
                try {
                    
                    // Coming from another tab, the home tab is shown with its stack as it was
                    // left.
                    if (isTabChanged) {
                        mTabHost.setCurrentTabByTag(TAB_1_TAG);
                        isTabChanged = false;
                    } else {
                        // Already on home: popFragment is called while the loop bound re-reads the
                        // child back stack count on each pass, and the root is then shown.
                        for (int i = 0; i < ((BaseContainerFragment) getSupportFragmentManager()
                                .findFragmentByTag(TAB_1_TAG)).getChildFragmentManager()
                                .getBackStackEntryCount(); i++) {
                            
                            ((BaseContainerFragment) getSupportFragmentManager().findFragmentByTag(TAB_1_TAG))
                                    .popFragment();
                            Log.v("tabId ", "pop position  completed== " + i);
                        }
                        
                        mTabHost.setCurrentTabByTag(TAB_1_TAG);
                        
                    }
                    
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.v("tabId ", "Exception == home");
                }
            }
        });
        
        // Tabs 2 and 3 just switch and mark the change, so a later home tap only switches back
        // without popping.
        mTabHost.getTabWidget().getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("tabId ", "onClick == request TAB_2_TAG");
                mTabHost.setCurrentTabByTag(TAB_2_TAG);
                
                isTabChanged = true;
            }
        });
        
        mTabHost.getTabWidget().getChildAt(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            
                Log.v("tabId ", "onClick == request TAB_3_TAG");
                mTabHost.setCurrentTabByTag(TAB_3_TAG);
                
                isTabChanged = true;
            }
        });
    }
    
    /**
     * Each tab container decides whether it had something to pop; its boolean result controls
     * whether the activity closes.
     */
    @Override
    public void onBackPressed() {
    
        boolean isPopFragment = false;
        
        // Requires initView to have succeeded; the tag is matched against the three tab tags.
        String currentTabTag = mTabHost.getCurrentTabTag();
        
        if (currentTabTag.equals(TAB_1_TAG)) {
            isPopFragment = ((BaseContainerFragment) getSupportFragmentManager().findFragmentByTag(
                    TAB_1_TAG)).popFragment();
        } else if (currentTabTag.equals(TAB_2_TAG)) {
            isPopFragment = ((BaseContainerFragment) getSupportFragmentManager().findFragmentByTag(
                    TAB_2_TAG)).popFragment();
        } else if (currentTabTag.equals(TAB_3_TAG)) {
            isPopFragment = ((BaseContainerFragment) getSupportFragmentManager().findFragmentByTag(
                    TAB_3_TAG)).popFragment();
        }
        
        // No tag matched or the tab's stack had nothing to pop, so back leaves the activity.
        if (!isPopFragment) {
            finish();
        }
        
    }
    
}
