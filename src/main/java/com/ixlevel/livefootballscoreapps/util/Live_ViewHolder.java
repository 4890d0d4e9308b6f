package com.ixlevel.livefootballscoreapps.util;

import android.view.View;

/** The typed view lookup of the list adapters' view holders. */
public class Live_ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        return (T) view.findViewById(id);
    }
}
