package com.ixlevel.livefootballscoreapps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part for the app under Robolectric, for the tests and the start: serves
 * stubs/www with a static HTTP server, creates the manifest's Picasso provider as a device does at
 * app start, launches the activities the app starts (in the app's own package), finishes those
 * that finish (with finishAffinity, the whole task), and passes taps and back presses on.
 */
public class Host {
    private static Process server;
    private static int serverPort;

    /** Intents of every activity start, the app's own and the outside ones (store, browser, share). */
    public final List<Intent> started = new ArrayList<>();
    /** Activities that finished, in order. */
    public final List<Activity> finished = new ArrayList<>();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts python3 -m http.server over stubs/www once per JVM, on the port given (0: a free one). */
    public static synchronized int serveStubs(int port) throws Exception {
        if (server != null && server.isAlive()) {
            return serverPort;
        }
        if (port == 0) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
        }
        File www = new File(System.getProperty("stubs.dir", "stubs"), "www");
        server = new ProcessBuilder("python3", "-m", "http.server", String.valueOf(port),
                "--bind", "127.0.0.1", "--directory", www.getAbsolutePath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        for (int i = 0; ; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                break;
            } catch (IOException e) {
                if (i == 200) throw e;
                Thread.sleep(50);
            }
        }
        serverPort = port;
        return port;
    }

    /** For tests: serves the stubs on a free port and points the app's server settings at it. */
    public static int useStubs() throws Exception {
        int port = serveStubs(0);
        System.setProperty("ads.config.url", "http://localhost:" + port + "/ads/config.json");
        System.setProperty("football.base.url", "http://localhost:" + port + "/footapi/");
        return port;
    }

    /** Stops the static server, so that the app's requests fail. */
    public static synchronized void stopStubs() throws InterruptedException {
        if (server != null) {
            server.destroy();
            server.waitFor();
            server = null;
        }
    }

    public Host() {
        Robolectric.setupContentProvider(PicassoProvider.class,
                app.getPackageName() + ".com.squareup.picasso");
    }

    public <T extends Activity> T launch(Class<T> activity) {
        return launch(new Intent(app, activity));
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T launch(Intent intent) {
        push(intent);
        settle();
        return (T) stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent) {
        Class<Activity> activity;
        try {
            activity = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (!stack.isEmpty() && !stack.peek().get().isFinishing()) {
            stack.peek().pause().stop();
        }
        ActivityController<Activity> controller = Robolectric.buildActivity(activity, intent);
        stack.push(controller);
        controller.setup();
    }

    /** The activity on top, as the user sees it. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** The last intent started for something outside the app, or null. */
    public Intent lastOutside() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Intent intent = started.get(i);
            if (!isOwn(intent)) return intent;
        }
        return null;
    }

    /** Taps the view with this id in the dialog on top, or else in the current activity. */
    public void tap(int id) {
        View view = find(id);
        if (view == null) {
            throw new AssertionError("no view " + app.getResources().getResourceEntryName(id)
                    + " on " + current().getClass().getSimpleName());
        }
        view.performClick();
        settle();
    }

    /** Taps the row at this position of a list. */
    public void tapItem(int listId, int position) {
        RecyclerView list = (RecyclerView) find(listId);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " in the list");
        }
        holder.itemView.performClick();
        settle();
    }

    /** The back key: it goes to the dialog on top if one shows, else to the current activity. */
    public void back() {
        if (dialog() != null) {
            dialog().onBackPressed();
        } else {
            current().onBackPressed();
        }
        settle();
    }

    /** The dialog showing over the current activity, or null. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == current())
                ? dialog : null;
    }

    /** The view with this id that the user can reach: in the dialog on top if one shows. */
    public View find(int id) {
        return dialog() != null ? dialog().findViewById(id) : current().findViewById(id);
    }

    /**
     * Runs what is due on the main looper, then launches the app's own activities that were
     * started and drops those that finished, resuming the one that comes back on top.
     */
    public void settle() {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                started.add(intent);
                if (isOwn(intent)) {
                    push(intent);
                    changed = true;
                }
            }
            for (ActivityController<? extends Activity> controller : stack) {
                if (ShadowTaskActivity.FINISHED_AFFINITY.remove(controller.get())) {
                    for (ActivityController<? extends Activity> below : stack) below.get().finish();
                }
            }
            boolean topFinished = !stack.isEmpty() && stack.peek().get().isFinishing();
            for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
                if (controller.get().isFinishing()) {
                    stack.remove(controller);
                    finished.add(controller.get());
                    controller.pause().stop().destroy();
                    changed = true;
                }
            }
            if (topFinished && !stack.isEmpty()) {
                stack.peek().restart().resume();
            }
            if (!changed) return;
        }
    }

    /** Lets the clock run for this long, running delayed work and what it starts. */
    public void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Lets the clock run and draws the windows, as a display does, so animations and slides end. */
    public void frames() {
        for (int i = 0; i < 10; i++) {
            advance(100);
            for (ActivityController<? extends Activity> controller : stack) {
                View window = controller.get().getWindow().getDecorView();
                window.draw(new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()),
                        Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /** Waits, in real time, for work on other threads (HTTP) until the condition holds. */
    public void waitUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            settle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    private boolean isOwn(Intent intent) {
        return intent.getComponent() != null
                && intent.getComponent().getPackageName().equals(app.getPackageName());
    }

    /** The texts and images the user sees on top: the dialog if one shows, else the activity. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        View root = dialog() != null ? dialog().getWindow().getDecorView() : current().getWindow().getDecorView();
        describe(root, out);
        return out.toString();
    }

    private void describe(View view, StringBuilder out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? "#" + app.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(view.getClass().getSimpleName()).append(id).append(": ")
                    .append(((TextView) view).getText())
                    .append(view instanceof CompoundButton && ((CompoundButton) view).isChecked() ? " [x]" : "")
                    .append(view.isEnabled() ? "" : " (disabled)").append('\n');
        } else if (view instanceof ImageView && !id.isEmpty()) {
            out.append("ImageView").append(id).append('\n');
        } else if (view instanceof RecyclerView) {
            out.append("List").append(id).append(" (")
                    .append(((RecyclerView) view).getAdapter() == null ? 0
                            : ((RecyclerView) view).getAdapter().getItemCount()).append(" rows)\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), out);
        }
    }

    /** Saves what the top window shows as target/screens/name.png (needs GraphicsMode NATIVE). */
    public File screenshot(String name) throws IOException {
        View root = dialog() != null ? dialog().getWindow().getDecorView() : current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file;
    }
}
