package com.ixlevel.livefootballscoreapps.service;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.ixlevel.livefootballscoreapps.R;

/**
 * Receives the answer of a NetworkService fetch on the main thread. When asked, it shows a loading
 * indicator from its creation until the answer comes; then it calls onSuccess with the message, or
 * shows the error when the fetch failed.
 */
public class DefaultMessageHandler extends Handler {
    public static final int SUCCESS = 1;
    public static final int FAILURE = 2;

    private final Activity activity;
    private Dialog loading;

    public DefaultMessageHandler(Activity activity, boolean showLoading) {
        super(Looper.getMainLooper());
        this.activity = activity;
        if (showLoading) {
            loading = new Dialog(activity);
            loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loading.setContentView(R.layout.live_loading_spinner);
            loading.show();
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (loading != null) {
            loading.dismiss();
        }
        if (activity.isFinishing()) {
            return;
        }
        if (message.what == SUCCESS) {
            onSuccess(message);
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle("Error")
                    .setMessage("Could not load the data: " + message.obj)
                    .setPositiveButton("OK", null)
                    .show();
        }
    }

    public void onSuccess(Message message) {
    }
}
