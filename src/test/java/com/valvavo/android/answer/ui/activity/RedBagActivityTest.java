/*
 * Robolectric tests of the red-bag screen, run with the default time zone shifted so that it is 7
 * o'clock locally. They check the slot stamp in AppConfig's shared preferences and the Constants
 * flag. They also check the pullback events that XzAdSdkManager.report logs under the tag XzAdSdk,
 * and what each tap starts or stores.
 */
package com.valvavo.android.answer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.valvavo.android.answer.utils.Constants;
import com.zalvabex.feichang.R;
import com.zalvabex.feichang.activity.RTSplashActivity;
import com.zalvabex.feichang.g.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class RedBagActivityTest {

    /**
     * Saved before setUp changes the default, and put back in tearDown so later tests see the real
     * zone.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private RedBagActivity activity;

    @Before
    public void setUp() {
        // A time zone in which it is now 7 o'clock, inside the morning slot (6 to 9)
        int offset = Math.floorMod(7 - Instant.now().atZone(ZoneOffset.UTC).getHour(), 24);
        // For example, at 22 UTC floorMod(7 - 22, 24) = 9, giving UTC+9. At 11 UTC it gives 20,
        // which is turned into -4, because ZoneOffset.ofHours accepts only -18 to +18.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset > 12 ? offset - 24 : offset)));
        activity = Robolectric.buildActivity(RedBagActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private boolean reported(String event) {
        // Matches the exact message "report " + category + " " + event, with category pullback.
        return ShadowLog.getLogsForTag("XzAdSdk").stream().anyMatch(log -> log.msg.equals("report pullback " + event));
    }

    @Test
    public void createStampsSlotAndPacketTapOpensSplash() {
        SharedPreferences sp = AppConfig.getInstance().getSp();
        // "moning" is the key as spelled in the code; only the morning slot is stamped at 7
        // o'clock.
        assertTrue(sp.getLong("moning", 0) > 0);
        assertFalse(sp.contains("noom") || sp.contains("night"));
        assertTrue(reported("pullback_show"));
        assertTrue(Constants.IS_SHOW_RED_BAG);

        activity.findViewById(R.id.xz_lottieAnimationView).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RTSplashActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.getBooleanExtra("isShowAd", true));
        assertEquals("RedBagA", intent.getStringExtra("RedBagA"));
        // The static flag, true after create, is cleared by the packet tap.
        assertFalse(Constants.IS_SHOW_RED_BAG);
        assertTrue(reported("pullback_click"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeStoresExitTime() {
        activity.findViewById(R.id.image_close).performClick();
        // The close button records a nonzero exit time, reports pullback_close and finishes the
        // screen.
        assertTrue(AppConfig.getInstance().getSp().getLong("app_exit_time", 0) > 0);
        assertTrue(reported("pullback_close"));
        assertTrue(activity.isFinishing());
    }
}
