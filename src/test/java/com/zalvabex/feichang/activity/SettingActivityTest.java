/*
 * Robolectric tests of the settings screen. Five quick taps on the version row reveal a panel with
 * a code field. The code accepted here shows a domain switch. Picking a domain stores its index,
 * changes the host and restarts at the splash with the task cleared. The agreement rows open
 * outside view intents.
 */
package com.zalvabex.feichang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvabex.feichang.R;
import com.zalvabex.feichang.g.AppConfig;
import com.zalvabex.feichang.net.AppURL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity activity;

    @Before
    public void setUp() {
        // A phone has been up for longer than the one second that the taps are measured in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Built after the clock moves, so the activity starts with a clock already past one
        // second.
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private void tapVersion(int times) {
        // No delay between taps, so all of them fall inside the one-second window.
        for (int i = 0; i < times; i++) {
            activity.findViewById(R.id.Rm).performClick();
        }
    }

    /** xutils drops an @Event click within 300 ms of wall-clock time of the last one. */
    private void click(int id) throws InterruptedException {
        // Real time, not looper time, since the 300 ms is measured on the wall clock.
        Thread.sleep(350);
        activity.findViewById(id).performClick();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void hiddenSwitchStoresDomainAndRestartsOnItsHost() throws Exception {
        assertEquals("设置", ((TextView) activity.findViewById(R.id.Bw)).getText().toString());
        assertEquals("feichang 1.0.0", ((TextView) activity.findViewById(R.id.Xu)).getText().toString());
        tapVersion(5);
        assertEquals(View.VISIBLE, visibility(R.id.Pm));
        ((EditText) activity.findViewById(R.id.g3)).setText("1602");
        click(R.id.Tv);
        assertEquals(View.GONE, visibility(R.id.Pm));
        assertEquals(View.VISIBLE, visibility(R.id.Um));
        // The drawable the background was made from shows which domain row is marked.
        assertEquals(R.drawable.X1, shadowOf(activity.findViewById(R.id.fw).getBackground()).getCreatedFromResId());

        click(R.id.gw);
        // Index 1 is stored, and AppURL's host then reads the test address, as checked below.
        assertEquals(1, AppConfig.getInstance().getSp().getInt("sp_app_static_final_domain", -1));
        assertEquals("环境修改成功，重启app生效！", ShadowToast.getTextOfLatestToast());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(RTSplashActivity.class.getName(), restart.getComponent().getClassName());
        // The restart clears the task, so the old screens do not stay below the splash.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
        assertEquals("http://test.toolapi.example", AppURL.getHOST());
    }

    @Test
    public void codeCheckRejectsEmptyAndWrongCodesAndFourTapsShowNothing() throws Exception {
        tapVersion(4);
        // Four taps are one too few, and the fifth below shows the panel.
        assertEquals(View.GONE, visibility(R.id.Pm));
        tapVersion(1);
        // The field is still empty, which gives its own message before the wrong-code one.
        click(R.id.Tv);
        assertEquals("不知道暗号，不能获取宝藏！", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.g3)).setText("1234");
        click(R.id.Tv);
        assertEquals("不知道暗号别瞎输入！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visibility(R.id.Pm));
        assertEquals(View.GONE, visibility(R.id.Um));
    }

    @Test
    public void rowsOpenTheirAddressesAndBackCloses() throws Exception {
        click(R.id.ym);
        // Both agreement addresses carry sysname=feichang on the same host.
        assertEquals("http://toolapi.example/agreement/privacy?sysname=feichang",
                shadowOf(activity).getNextStartedActivity().getDataString());
        click(R.id.Am);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://toolapi.example/agreement/userAgreement?sysname=feichang", intent.getDataString());
        click(R.id.setting_back);
        assertTrue(activity.isFinishing());
    }
}
