package com.milenex.match.Home;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lany.banner.BannerView;
import com.milenex.match.AppTest;
import com.milenex.match.Application.CoreApplication;
import com.milenex.match.Exercise.ExerciseFragment;
import com.milenex.match.Login.LoginActivity;
import com.milenex.match.Main.MainActivity;
import com.milenex.match.My.BindMainActivity;
import com.milenex.match.R;
import com.milenex.match.View.MarqueeView;
import com.milenex.match.WebView.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static com.milenex.match.Home.Screens.layout;
import static com.milenex.match.Home.Screens.moment;
import static com.milenex.match.Home.Screens.page;
import static com.milenex.match.Home.Screens.pull;
import static com.milenex.match.Home.Screens.slide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTest {

    static ListView feed(MainActivity main) {
        return page(main, HomeFragment.class).findViewById(R.id.informationList);
    }

    /** The title that the feed shows in this row. */
    static String title(ListView feed, int position) {
        return ((TextView) feed.getAdapter().getView(position, null, feed).findViewById(R.id.content)).getText().toString();
    }

    static String openedUrl(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    @Test
    public void feedLoadsPageByPageAndTheErrorLayoutRetries() {
        MainActivity main = start(MainActivity.class);
        View home = page(main, HomeFragment.class);
        ListView feed = feed(main);
        waitFor("the first page: four articles and an advert", () -> feed.getAdapter().getCount() == 5);
        assertEquals("石家庄", ((TextView) home.findViewById(R.id.changeFarm)).getText().toString());
        assertEquals("春季朗诵大赛报名开始", title(feed, 0));
        MarqueeView notices = home.findViewById(R.id.marqueeView);
        assertEquals("春季朗诵大赛开始报名", ((TextView) notices.getChildAt(0)).getText().toString());
        assertEquals(2, notices.getChildCount());
        assertEquals(3, ((GridView) home.findViewById(R.id.activities)).getAdapter().getCount());

        View swipe = home.findViewById(R.id.swipeToLoadLayout);
        pull(swipe, false);
        waitFor("the second page", () -> feed.getAdapter().getCount() == 9);
        assertEquals("寒假作业检查小技巧", title(feed, 5));
        pull(swipe, false);
        waitFor("the no-more footer", () -> feed.getAdapter().getCount() == 10);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        pull(swipe, true);
        waitFor("the error layout", () -> home.findViewById(R.id.errorWoekLayout).getVisibility() == View.VISIBLE);
        shadowOf(cm).setActiveNetworkInfo(network);
        tap(home.findViewById(R.id.errorWoekLayout));
        assertEquals(View.GONE, home.findViewById(R.id.errorWoekLayout).getVisibility());
        waitFor("the first page again", () -> feed.getAdapter().getCount() == 5);
    }

    @Test
    public void aPickedRegionIsStoredAndReloadsTheTabs() {
        MainActivity main = start(MainActivity.class);
        View home = page(main, HomeFragment.class);
        ListView feed = feed(main);
        waitFor("the feed of 石家庄", () -> feed.getAdapter().getCount() == 5);
        moment();
        RecyclerView categories = page(main, ExerciseFragment.class).findViewById(R.id.rv_include_unit_title);
        waitFor("the categories of 石家庄", () -> categories.getAdapter().getItemCount() == 3);

        tap(home.findViewById(R.id.changeFarm));
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        ChangeCityActivity pick = started(main, ChangeCityActivity.class);
        layout();
        GridView regions = pick.findViewById(R.id.cityGrid);
        assertEquals(2, regions.getChildCount());
        tap(regions.getChildAt(1).findViewById(R.id.city));
        assertTrue(pick.isFinishing());
        assertEquals(100, shadowOf(pick).getResultCode());
        shadowOf(main).receiveResult(request, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());

        assertEquals("广州", ((TextView) home.findViewById(R.id.changeFarm)).getText().toString());
        assertEquals("2", CoreApplication.getInstance().getBusinessId());
        waitFor("the feed of 广州", () -> feed.getAdapter().getCount() == 3 && "广州市中小学生运动会开幕".equals(title(feed, 0)));
        assertEquals("广州研学营即将开营", ((TextView) ((ViewGroup) home.findViewById(R.id.marqueeView)).getChildAt(0)).getText().toString());
        waitFor("the categories of 广州", () -> categories.getAdapter().getItemCount() == 2);
    }

    @Test
    public void bannerNoticeAndAdvertOpenByTheirJumpType() {
        MainActivity main = start(MainActivity.class);
        View home = page(main, HomeFragment.class);
        waitFor("the feed", () -> feed(main).getAdapter().getCount() == 5);
        BannerView banner = home.findViewById(R.id.banner_view);
        tap(slide(banner));
        assertEquals("https://app.example/view/activity_detail/index.html?activity_id=2", openedUrl(main));
        ((ViewPager) banner.getChildAt(0)).setCurrentItem(2, false);
        tap(slide(banner));
        assertEquals(server().url() + "view/article_detail/index.html?article_id=2", openedUrl(main));

        tap(((ViewGroup) home.findViewById(R.id.marqueeView)).getChildAt(0));
        Intent notice = shadowOf(main).peekNextStartedActivity();
        assertEquals("https://app.example/view/article_detail/index.html?article_id=1", openedUrl(main));
        assertEquals("春季朗诵大赛开始报名", notice.getStringExtra("title"));

        tap(home.findViewById(R.id.activityImage));
        assertEquals("您还没有登录系统", ShadowToast.getTextOfLatestToast());
        started(main, LoginActivity.class);
    }

    @Test
    public void bindAdvertsOpenTheBindScreenAfterLoginAndMiniProgramsGoToWeChat() {
        login("13920000001");
        CoreApplication.getInstance().setBusinessId("2", "广州");
        WeChat.install();
        MainActivity main = start(MainActivity.class);
        View home = page(main, HomeFragment.class);
        ListView feed = feed(main);
        waitFor("the feed of 广州", () -> feed.getAdapter().getCount() == 3);

        tap(home.findViewById(R.id.activityImage));
        assertEquals("2", started(main, BindMainActivity.class).getIntent().getStringExtra("bindTag"));

        tap(feed.getAdapter().getView(2, null, feed).findViewById(R.id.img));
        assertEquals(Arrays.asList("gh_5f3a8c1e2b7d", "pages/enroll/index", "0"), WeChat.miniProgram.subList(1, 4));
    }

    /** The WeChat app's side: installed with its signature, it takes the mini-program request that the SDK hands it. */
    public static class WeChat extends ContentProvider {
        static List<String> miniProgram;

        static void install() {
            try {
                Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
                signature.setAccessible(true);
                PackageInfo wechat = new PackageInfo();
                wechat.packageName = "com.tencent.mm";
                wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            Robolectric.setupContentProvider(WeChat.class, "com.tencent.mm.sdk.comm.provider");
            miniProgram = null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (uri.getPath().endsWith("launchWXMiniprogram")) {
                miniProgram = Arrays.asList(selectionArgs);
            }
            return new MatrixCursor(new String[]{"result"});
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
