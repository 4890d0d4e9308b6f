/*
 * Shows a three-column grid of other apps from AppManage's splash more-apps data, or a no-data
 * text instead. The text appears when the device is offline, when the list is null or empty, or
 * when app_adShowStatus is 0. onCreate loads the list and checks the network, then showMoreApps
 * sets which of the two views is visible. Back goes through AppManage.CloseActivityWithAds.
 */
package com.ixlevel.livefootballscoreapps;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.MoreApp_Data;
import com.pesonal.adsdk.myActivities.Common;

import java.util.List;

public class MoreActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    List<MoreApp_Data> exit_more_data;
    private TextView txtNoData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_more);

        txtNoData = findViewById(R.id.mNet);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(MoreActivity.this, 3, RecyclerView.VERTICAL, false));

        // Loaded before the network check, so when offline the list is fetched but never shown.
        exit_more_data = AppManage.getInstance(MoreActivity.this).get_SPLASHMoreAppData();

        // Offline skips showMoreApps entirely, and the grid gets no adapter.
        if (!Common.isNetworkConnected(this)) {
            recyclerView.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
        } else {
            txtNoData.setVisibility(View.GONE);
            showMoreApps();
        }
    }

    /**
     * Every failing case hides the grid and shows txtNoData, so exactly one of the two views is
     * visible when this returns.
     */
    private void showMoreApps() {

        if (exit_more_data != null) {
            if (!exit_more_data.isEmpty()) {
                if (AppManage.app_adShowStatus != 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    txtNoData.setVisibility(View.GONE);
                    AdsAdapter adapter1 = new AdsAdapter(MoreActivity.this, exit_more_data);
                    recyclerView.setAdapter(adapter1);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    txtNoData.setVisibility(View.VISIBLE);
                }
            } else {
                recyclerView.setVisibility(View.GONE);
                txtNoData.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
        }

    }

    /**
     * super.onBackPressed is not called, so leaving depends on CloseActivityWithAds, which
     * receives the string "True".
     */
    @Override
    public void onBackPressed() {
        AppManage.getInstance(MoreActivity.this).CloseActivityWithAds(MoreActivity.this, "True");
    }
}
