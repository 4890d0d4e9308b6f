/*
 * Shows a list of MoreApp_Data entries as RecyclerView rows, each with a logo loaded by Glide and
 * a scrolling app name. Tapping a row opens the entry's package name in one of two ways: as a web
 * page in a Chrome custom tab when it starts with http, or otherwise as a Play Store details link.
 * The list is held by reference and only read, and getItemCount reports zero while it is null.
 */
package com.ixlevel.livefootballscoreapps;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.MoreApp_Data;
import com.pesonal.adsdk.myActivities.Common;

import java.util.List;

public class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.RecyclerViewHolder> {
    public Context mContext;
    private List<MoreApp_Data> mArrayList;

    public AdsAdapter(Context context, List<MoreApp_Data> productGridArraylist) {
        this.mArrayList = productGridArraylist;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerViewHolder  onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView, while the
        // parent still supplies the layout params.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_item, parent, false);
        Common.setFadeAnimation(mView);
        return new RecyclerViewHolder(mView);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        holder.txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.txtAppName.setSelected(true);

        // Glide shows the launcher icon while the logo loads and again if loading fails, so a row
        // always shows some image.
        Glide.with(mContext)
                .asBitmap()
                .load(mArrayList.get(position).getApp_logo())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(holder.cvLogo);

        holder.txtAppName.setText(mArrayList.get(position).getApp_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Catches only ActivityNotFoundException, which covers the Play Store branch: with
                // no app to handle the link, the tap does nothing. The custom-tab branch has its
                // own catch for any exception.
                try {
                    // Entries starting with "http" are web links; others are Play Store package names
                    if (mArrayList.get(position).getApp_packageName().startsWith("http")) {

                        try {
                            CustomTabsIntent.Builder tabsIntent = new CustomTabsIntent.Builder();
                            tabsIntent.setToolbarColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                            openCustomTab(mContext, tabsIntent.build(), Uri.parse(mArrayList.get(position).getApp_packageName()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mArrayList.get(position).getApp_packageName())));

                } catch (ActivityNotFoundException anfe) {
                }

            }
        });

    }

    public static void openCustomTab(Context activity, CustomTabsIntent customTabsIntent, Uri uri) {
        // Pinning the package makes the link open only in Chrome; if Chrome cannot handle it,
        // launchUrl throws, and the caller's catch prints the error.
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(activity, uri);
    }

    @Override
    public int getItemCount() {

        return mArrayList != null ? mArrayList.size() : 0;
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView txtAppName, install_text;
        ImageView cvLogo;

        RecyclerViewHolder(View view) {
            super(view);
            cvLogo = view.findViewById(R.id.appicon);
            txtAppName = view.findViewById(R.id.txtAppName);
            install_text = view.findViewById(R.id.install_text);

            // A TextView only runs its marquee while it is selected, so selection is set together
            // with the ellipsize mode.
            txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            txtAppName.setSelected(true);
        }
    }
}
