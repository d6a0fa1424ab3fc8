/*
 * Builds ten fragment pages once in onCreate and serves them from a list through a
 * FragmentPagerAdapter, which calls setUserVisibleHint on whichever page is shown. The offscreen
 * limit keeps all of them attached. Every page change broadcasts a DismissAnimEvent on the default
 * EventBus. When the activity is brought back with a new intent it recreates itself, so the list
 * is filled with new fragments.
 */
package com.jason.spread.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.jason.spread.R;
import com.jason.spread.event.DismissAnimEvent;
import com.jason.spread.mvp.view.fragment.BrandFragment;
import com.jason.spread.mvp.view.fragment.ChallengeFragment;
import com.jason.spread.mvp.view.fragment.ContactsFragment;
import com.jason.spread.mvp.view.fragment.CornerFragment;
import com.jason.spread.mvp.view.fragment.DirectoriesFragment;
import com.jason.spread.mvp.view.fragment.HomeFragment;
import com.jason.spread.mvp.view.fragment.MineFragment;
import com.jason.spread.mvp.view.fragment.QaFragment;
import com.jason.spread.mvp.view.fragment.RankFragment;
import com.jason.spread.mvp.view.fragment.SubscibeFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the top-level pages side by side in a ViewPager, moved between by swiping.
 * Every page stays alive and loads when it becomes visible (setUserVisibleHint).
 */
public class MainActivity extends FragmentActivity {
    ViewPager viewPager;
    /**
     * The order here is the swipe order, with Home at position 0. The list owns the instances, and
     * getItem hands out the same object each time rather than creating one.
     */
    private final List<Fragment> pages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        pages.add(new HomeFragment());
        pages.add(new ChallengeFragment());
        pages.add(new CornerFragment());
        pages.add(new QaFragment());
        pages.add(new DirectoriesFragment());
        pages.add(new RankFragment());
        pages.add(new SubscibeFragment());
        pages.add(new BrandFragment());
        pages.add(new ContactsFragment());
        pages.add(new MineFragment());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // With ten pages the limit is 9, so every page stays attached and keeps its state while
        // the user swipes away from it.
        viewPager.setOffscreenPageLimit(pages.size() - 1);
        // Leaving the first page ends Home's first-run overlay.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Posted on every selection, including a return to the first page, so subscribers
                // must cope with the event arriving more than once.
                EventBus.getDefault().post(new DismissAnimEvent());
            }
        });
    }

    /** Brought back (singleTask) after a log-in or a sign-out: the pages start again for the new user. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // recreate runs onCreate again on a fresh instance, which fills a new list with new
        // fragments.
        recreate();
    }
}
