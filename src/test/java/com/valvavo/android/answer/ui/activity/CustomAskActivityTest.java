/*
 * Robolectric tests that drive the feedback screen through Phone against a fresh BackendServer for
 * each test. Each test types a question, taps confirm and waits for a toast. It then checks what
 * the server received, the word counter and whether the screen closes. Before each test, setUp
 * moves the looper clock past where the previous test stopped, so the first tap is not dropped as
 * too fast.
 */
package com.valvavo.android.answer.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvabex.feichang.R;
import com.zalvabex.feichang.start.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CustomAskActivityTest {

    /** The phone clock restarts with each test; FastClickUtil remembers the last tap across them. */
    private static long lastClock;

    private BackendServer server;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // lastClock minus the new clock is how far behind this test starts. For example, if the
        // last test ended at 70000 ms and this one starts at 100 ms, the looper runs 69900 + 1000
        // ms. If the clock is already ahead, max gives 0 and only the extra second runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, lastClock - SystemClock.elapsedRealtime()) + 1000));
        server = new BackendServer().start();
        phone = new Phone(System.out);
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity returns the intent that intentTo started, and Phone.start builds
        // the activity from it.
        CustomAskActivity.intentTo(app);
        phone.start(shadowOf(app).getNextStartedActivity());
    }

    @After
    public void tearDown() {
        // Kept for the next setUp, which catches its fresh clock up to this value.
        lastClock = SystemClock.elapsedRealtime();
        server.stop();
    }

    /**
     * Reading the toast count before the tap means a toast left over from an earlier ask cannot
     * end the 60 s wait.
     */
    private void ask(String question) {
        ((EditText) phone.current().findViewById(R.id.et_question)).setText(question);
        phone.run(1000); // the time it takes to type
        int toasts = ShadowToast.shownToastCount();
        phone.current().findViewById(R.id.tv_confirm).performClick();
        phone.run(60000, () -> ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void questionReachesServerAndScreenCloses() {
        ask("第三关的答案好像不对");
        // 10/500: the question has ten characters, counted against a limit of 500.
        assertEquals("10/500", ((TextView) phone.current().findViewById(R.id.tv_wordCount)).getText().toString());
        assertEquals(1, server.questions().size());
        BackendServer.Question question = server.questions().get(0);
        assertEquals("第三关的答案好像不对", question.title);
        assertEquals("login", question.postion);
        // Digits, a dot, then 32 lowercase hex characters.
        assertTrue(question.sppid.matches("\\d+\\.[0-9a-f]{32}"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current().isFinishing());
    }

    @Test
    public void tooShortTextSendsNothingAndRefusalShowsServerMessage() {
        // Seven characters, four letters and three spaces, are refused by the app, and nothing
        // reaches the server.
        ask("a b c d");
        assertEquals("内容过少，请详细描述问题", ShadowToast.getTextOfLatestToast());
        assertTrue(server.questions().isEmpty());

        // Tabs count as content here, but the server finds the question empty
        ask("\t\t\t\t\t");
        // The server now has one question, so the short text above was never sent and the tabs
        // were.
        assertEquals(1, server.questions().size());
        assertEquals("问题内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(phone.current().isFinishing());
    }
}
