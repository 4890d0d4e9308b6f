package com.ixlevel.livefootballscoreapps;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * Robolectric's Activity shadow, which also notes finishAffinity: on a device it closes the
 * activities below in the task as well, which Host then does.
 */
@Implements(Activity.class)
public class ShadowTaskActivity extends ShadowActivity {
    static final Set<Activity> FINISHED_AFFINITY = new HashSet<>();

    @RealObject
    private Activity activity;

    @Implementation
    @Override
    protected void finishAffinity() {
        FINISHED_AFFINITY.add(activity);
        super.finishAffinity();
    }
}
