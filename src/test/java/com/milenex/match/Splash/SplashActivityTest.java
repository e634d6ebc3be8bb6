/*
 * Checks the launch path. On a first run the splash leads to the intro pages, and reaching the
 * last intro page goes on to MainActivity. A second splash skips the intro and opens MainActivity
 * with the home tab selected and its feed filled.
 */
package com.milenex.match.Splash;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;

import com.milenex.match.AppTest;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.R;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class SplashActivityTest extends AppTest {

    @Test
    public void firstRunPassesTheIntroThenLaterRunsOpenTheHomeTab() {
        SplashActivity splash = start(SplashActivity.class);
        tap(splash.findViewById(R.id.jump));
        LeaderActivity leader = started(splash, LeaderActivity.class);
        // The intro's ViewPager is the banner view's first child. Moving it to its last item is
        // what starts MainActivity.
        ViewPager pages = (ViewPager) ((ViewGroup) leader.findViewById(R.id.banner_view)).getChildAt(0);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        started(leader, MainActivity.class);

        SplashActivity again = start(SplashActivity.class);
        tap(again.findViewById(R.id.jump));
        final MainActivity main = started(again, MainActivity.class);
        assertTrue(main.findViewById(R.id.home).isSelected());
        waitFor("the home feed", () -> {
            ListView feed = main.findViewById(R.id.informationList);
            return feed.getAdapter() != null && feed.getAdapter().getCount() > 0;
        });
    }
}
