package com.ixlevel.livefootballscoreapps;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.pesonal.adsdk.AppManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a device does, with Robolectric as the host (not run by `mvn test`; see the
 * README): serves stubs/www on the settings' default port, launches WelcomeActivity, lets it load
 * its ad configuration, then prints what the screen shows and saves it under target/screens.
 * -Dtaps=get_start,back,... taps views by id name (list[2] taps a row of a list or a tab of tabs,
 * back presses back) and shows each screen after it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.serveStubs(Integer.getInteger("stubs.port", 8765));
        Host host = new Host();
        host.launch(WelcomeActivity.class);
        host.waitUntil(() -> host.dialog() != null
                || !AppManage.mysharedpreferences.getString("response", "").isEmpty(), 15000);
        show(host, 0);
        String taps = System.getProperty("taps", "");
        int step = 1;
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            if (host.current() == null) break;
            System.out.println("> " + tap);
            if (tap.equals("back")) {
                host.back();
            } else if (tap.endsWith("]")) {
                String[] list = tap.split("[\\[\\]]");
                if (host.find(id(host, list[0])) instanceof TabLayout) {
                    ((TabLayout) host.find(id(host, list[0]))).getTabAt(Integer.parseInt(list[1])).select();
                } else {
                    host.tapItem(id(host, list[0]), Integer.parseInt(list[1]));
                }
            } else {
                host.tap(id(host, tap));
            }
            for (int i = 0; i < 3; i++) {
                Thread.sleep(500);
                host.settle();
            }
            host.frames();
            show(host, step++);
        }
    }

    private static int id(Host host, String name) {
        Activity activity = host.current();
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static int seen;
    private static int closed;

    private static void show(Host host, int step) throws Exception {
        for (; seen < host.started.size(); seen++) {
            System.out.println("started: " + host.started.get(seen));
        }
        for (; closed < host.finished.size(); closed++) {
            System.out.println("finished: " + host.finished.get(closed).getClass().getSimpleName());
        }
        Activity activity = host.current();
        String name = activity == null ? "closed" : activity.getClass().getSimpleName();
        System.out.println("=== " + name + (host.dialog() != null ? " (dialog)" : ""));
        if (activity == null) return;
        System.out.print(host.screen());
        System.out.println("screenshot: " + host.screenshot(String.format("%02d-%s", step, name)));
    }
}
