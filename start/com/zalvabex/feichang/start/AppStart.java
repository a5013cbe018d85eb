package com.zalvabex.feichang.start;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import stub.backend.BackendServer;

/**
 * Starts the app as a phone does: the backend stand-in on 127.0.0.1, then the launcher activity
 * under Robolectric. Whenever the app waits for the user, it reads a line: the text of a button
 * to tap, grant or deny for a permission question, launch to tap the launcher icon again, or
 * quit. It ends at the end of the input.
 */
public class AppStart {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Session.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {

        @Test
        public void run() throws Exception {
            BackendServer server = new BackendServer().start();
            // The device's own id, as every phone has one
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                    Settings.Secure.ANDROID_ID, "5f3a9c1e7b2d4e60");
            Phone phone = new Phone(System.out);
            phone.launch();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            while (true) {
                phone.run(8000);
                System.out.println(phone.question() != null ? "> grant or deny" : "> a button's text, launch or quit");
                String line = in.readLine();
                if (line == null || line.trim().equals("quit")) {
                    break;
                } else if (line.trim().equals("launch")) {
                    phone.launch();
                } else if (phone.question() != null && line.trim().matches("grant|deny")) {
                    phone.answer(line.trim().equals("grant"));
                } else if (!phone.tap(line.trim())) {
                    System.out.println("nothing to tap: " + line.trim());
                }
            }
            server.stop();
        }
    }
}
