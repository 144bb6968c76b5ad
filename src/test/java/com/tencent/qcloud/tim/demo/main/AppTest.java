/*
 * Robolectric tests that run the app's screens against the local Backend server. A token saved in
 * preferences selects which user's data the server returns. Each test waits for loads that arrive
 * asynchronously by idling the main looper until a condition holds. Together they check the
 * function page and its clicks, the sign record list, the error and failed-load toasts, and the
 * web page's title, error view and back handling.
 */
package com.tencent.qcloud.tim.demo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tim.demo.R;
import com.youth.banner.Banner;

import jeecg.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Base of the web page URLs that the function entries open; expected intents add a page path
     * and the token as a query.
     */
    private static final String PAGES = "http://203.0.113.20:18902/#/pages/";

    @BeforeClass
    public static void startBackend() throws Exception {
        // Integer.getInteger gives null when http.proxyPort is unset, and unboxing that null for
        // start then throws, so the property must be set before the tests run.
        Backend.start(Integer.getInteger("http.proxyPort"));
    }

    @Test
    public void functionPageShowsAndOpensItsItems() throws Exception {
        // With zhang-token the page shows three entries and two banner images. The first two
        // entries open WebView2Activity with page URLs that carry the token, while the third entry
        // and the banner only show a toast.
        signIn("zhang-token");
        MainActivity activity = setupActivity(MainActivity.class);
        ViewGroup grid = activity.findViewById(R.id.fun_list);
        Banner banner = activity.findViewById(R.id.fun_banner);
        // Both the rows and the first banner image arrive asynchronously, so the test waits for
        // all three rows and for Glide to set a drawable.
        idleUntil(() -> grid.getChildCount() == 3 && ((ImageView) banner.getAdapter().getViewHolder().itemView).getDrawable() != null);
        // getRealCount counts only the data items and leaves out any extra pages the banner adds
        // for looping.
        assertEquals(2, banner.getAdapter().getRealCount());
        assertEquals("问答", ((TextView) grid.getChildAt(1)).getText());
        grid.getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // intent from the second click.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebView2Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(PAGES + "index/index?token=zhang-token", intent.getStringExtra("url"));
        grid.getChildAt(1).performClick();
        assertEquals(PAGES + "questionnaire/index?token=zhang-token", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        grid.getChildAt(2).performClick();
        assertToast("功能正在开发中,敬请期待");
        banner.getAdapter().getViewHolder().itemView.performClick();
        assertToast("功能正在开发中,敬请期待");
    }

    @Test
    public void signRecordsShowTheUsersOwn() throws Exception {
        // li-token's data holds exactly one sign record, which the list shows as its name and
        // time.
        signIn("li-token");
        SignRecordActivity activity = setupActivity(SignRecordActivity.class);
        ViewGroup list = activity.findViewById(R.id.rv_sign_list);
        idleUntil(() -> list.getChildCount() > 0);
        assertEquals("签到记录", ((TextView) activity.findViewById(R.id.titleView)).getText());
        assertEquals(1, list.getChildCount());
        assertEquals("晚会  2026-12-10 19:00", ((TextView) list.getChildAt(0)).getText());
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * unknown-token matches no user, so the server replies with code 401 and its message; both
     * screens toast that message and leave their lists empty.
     */
    @Test
    public void errorReplyShowsItsMessage() throws Exception {
        signIn("unknown-token");
        ViewGroup grid = setupActivity(MainActivity.class).findViewById(R.id.fun_list);
        assertToast("Token失效，请重新登录");
        ViewGroup list = setupActivity(SignRecordActivity.class).findViewById(R.id.rv_sign_list);
        assertToast("Token失效，请重新登录");
        assertEquals(0, grid.getChildCount() + list.getChildCount());
        // A server with no contexts answers every request with 404, and pointing http.proxyPort at
        // it makes the sign record load fail with the "加载失败" toast.
        com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(18091), 0).start();
        System.setProperty("http.proxyPort", "18091");
        setupActivity(SignRecordActivity.class);
        assertToast("加载失败");
        System.setProperty("http.proxyPort", "18090");
    }

    @Test
    public void webPageShowsTitleAndErrorAndGoesBack() {
        WebView2Activity activity = Robolectric.buildActivity(WebView2Activity.class, new Intent().putExtra("url", PAGES)).setup().get();
        // The test depends on the frame's child order: the WebView comes first and the error view
        // third.
        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ll_layout)).getChildAt(1);
        WebView webView = (WebView) frame.getChildAt(0);
        ShadowWebView web = shadowOf(webView);
        assertEquals(PAGES, web.getLastLoadedUrl());
        // Calling the client callbacks directly stands in for a real page: the title must reach
        // the title bar, and a load error must make the error view visible.
        web.getWebChromeClient().onReceivedTitle(webView, "电子书");
        assertEquals("电子书", ((TextView) activity.findViewById(R.id.titleView)).getText());
        web.getWebViewClient().onReceivedError(webView, -2, "", PAGES);
        assertTrue(frame.getChildAt(2).isShown());
        // While history exists, back goes back inside the page and keeps the activity open;
        // without history, the back key finishes the activity.
        web.setCanGoBack(true);
        activity.findViewById(R.id.btn_back).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(!activity.isFinishing());
        web.setCanGoBack(false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(activity.isFinishing());
    }

    /**
     * Writes the token where ProfileManager.getToken reads it; commit writes synchronously, so the
     * token is in place before the activity starts.
     */
    static void signIn(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("profile", 0).edit().putString("token", token).commit();
    }

    /**
     * Runs queued main-thread work and sleeps 50 ms between checks, for up to 200 rounds (about 10
     * seconds plus idle time), then fails if the condition still does not hold.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Resetting afterwards clears the recorded toast, so the next assertToast waits for a new
     * toast rather than matching this one again.
     */
    static void assertToast(String text) throws InterruptedException {
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(text, ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText());
        ShadowToast.reset();
    }
}
