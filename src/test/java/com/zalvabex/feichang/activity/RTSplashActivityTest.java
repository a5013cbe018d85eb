/*
 * Robolectric tests of the launch path, with Phone driving the main looper against a fresh
 * BackendServer for each test. The path runs through the agreement dialog, the permission
 * question, the device report and token login, the update dialog and the splash ad, on to
 * MainActivity. The idiom import is also checked. Phone.run stops whenever a dialog shows or a
 * permission question is open. Helpers therefore run, answer and run again in that order.
 */
package com.zalvabex.feichang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.provider.Settings;

import com.zalvabex.feichang.base.BaseActivity;
import com.zalvabex.feichang.chengyu.Chengyu;
import com.zalvabex.feichang.chengyu.ChengyuDb;
import com.zalvabex.feichang.d.AgreementDialog;
import com.zalvabex.feichang.d.UpdateDialog;
import com.zalvabex.feichang.g.AppConfig;
import com.zalvabex.feichang.start.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RTSplashActivityTest {

    private BackendServer server;
    private Phone phone;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start();
        phone = new Phone(System.out);
        app = RuntimeEnvironment.getApplication();
        // A nonempty device id; the test that empties it gets the server's refusal instead.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Consent given and permissions granted on an earlier launch. */
    private void launchedBefore() {
        // With consent stored and permissions granted, launch meets neither the agreement dialog
        // nor the permission question.
        AppConfig.getInstance().setPrivacyAgreed();
        shadowOf(app).grantPermissions(BaseActivity.PERMISSIONS);
    }

    private void runToMain() {
        // run may also stop at a dialog or permission question, so the assertion tells a stall
        // apart from reaching main.
        phone.run(60000, () -> phone.current() instanceof MainActivity);
        assertTrue(phone.current() instanceof MainActivity);
    }

    /** A fresh install: agree, grant, and on to the main screen. */
    private void firstLaunch() {
        phone.launch();
        phone.run(60000);
        // The first run stops at the agreement dialog, because Phone.run halts while a dialog
        // shows.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AgreementDialog);
        assertTrue(phone.tap("同意"));
        phone.run(60000);
        // After agreeing, the run stops at the permission question, and granting all requested
        // permissions lets the launch go on.
        phone.answer(true);
        runToMain();
    }

    @Test
    public void firstLaunchAgreesGrantsAndReachesMain() throws Exception {
        // The table is emptied first, so the 15 rows counted below come from this launch alone.
        ChengyuDb.getInstance().getDb().delete(Chengyu.class);
        firstLaunch();
        AppConfig config = AppConfig.getInstance();
        assertEquals(0, config.getFirstOpen());
        assertFalse(config.getToken().isEmpty());
        // Both ids are the values BackendServer hands out on this first launch.
        assertEquals("U100001", config.getUsercode());
        assertEquals("E100001", config.getEquipmentId());
        assertTrue(config.getSp().getBoolean("SP_IS_SHOW_CALENDAR", false));
        assertTrue(config.getSp().getLong("SP_REGISTER_TIME", 0) > 0);
        assertEquals(15, ChengyuDb.getInstance().getDb().findAll(Chengyu.class).size());
    }

    @Test
    public void disagreeFinishes() {
        phone.launch();
        phone.run(60000);
        assertTrue(phone.tap("不同意"));
        // The tap acts at once, so no run is needed before checking.
        assertTrue(phone.current().isFinishing());
    }

    @Test
    public void refusedDeviceReportShowsServerMessage() {
        launchedBefore();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        phone.launch();
        // The run ends at the first toast, and the screen stays on the splash.
        phone.run(60000, () -> ShadowToast.shownToastCount() > 0);
        assertEquals("设备信息缺失，请重新打开应用", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current() instanceof RTSplashActivity);
    }

    @Test
    public void newerVersionShowsUpdateDialogAndDismissingGoesOn() {
        launchedBefore();
        // A version code of 2 on the server is enough to bring up UpdateDialog on this launch.
        server.latestVersionCode = 2;
        phone.launch();
        phone.run(60000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog);
        assertTrue(phone.tap("以后再说"));
        // Dismissing with 以后再说 closes the dialog, and the launch then goes on to main.
        assertFalse(dialog.isShowing());
        runToMain();
    }

    @Test
    public void secondLaunchSkipsAgreementAndGoesThroughSplashAd() {
        firstLaunch();
        phone.launch();
        runToMain();
        // getShownDialogs counts every dialog since the test began, so exactly one AgreementDialog
        // across two launches shows the second launch skipped it.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AgreementDialog).count());
        // XzAdSdkManager.loadSplashAd logs and then reports an error, so reaching main shows the
        // no-ad path continues.
        assertTrue(ShadowLog.getLogsForTag("XzAdSdk").stream().anyMatch(log -> log.msg.startsWith("loadSplashAd")));
    }

    @Test
    public void secondLaunchOutOfAuditReachesMainWithoutIdiomCheck() {
        firstLaunch();
        // Set between the launches, so only the second launch sees audit 0.
        server.audit = 0;
        phone.launch();
        runToMain();
    }

    @Test
    public void importSavesParsedLinesAndSkipsLinesWithoutMarkers() throws Exception {
        ChengyuDb.getInstance().getDb().delete(Chengyu.class);
        // The activity is built but not set up, so importChengyu runs without the launch flow.
        Robolectric.buildActivity(RTSplashActivity.class).get().importChengyu("chengyu.txt");
        List<Chengyu> saved = ChengyuDb.getInstance().getDb().findAll(Chengyu.class);
        // 16 lines, of which the title line has no markers
        assertEquals(15, saved.size());
        // The third row in findAll order.
        Chengyu third = saved.get(2);
        assertEquals("画蛇添足", third.getChengyu());
        assertEquals("huà shé tiān zú", third.getPinyin());
        assertTrue(third.getShiyi().startsWith("画蛇时给蛇添上脚"));
    }
}
