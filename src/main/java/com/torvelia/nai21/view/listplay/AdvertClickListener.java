/*
 * Handles a tap on a feed advert. With isOpen set and a package name known, it starts that app's
 * launch intent; if there is no such intent, it starts the advert's download through
 * DownloadService instead.
 */
package com.torvelia.nai21.view.listplay;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torvelia.nai21.download.DownloadService;
import com.torvelia.nai21.model.AdvertsModel;

class AdvertClickListener implements View.OnClickListener {
    final ALLViewHolder holder;
    final boolean isOpen;
    final AdvertsModel advert;

    AdvertClickListener(ALLViewHolder holder, boolean isOpen, AdvertsModel advert) {
        this.holder = holder;
        this.isOpen = isOpen;
        this.advert = advert;
    }

    @Override
    public void onClick(View v) {
        // The holder's activity is preferred, and the clicked view's context stands in when it is
        // null.
        Context context = holder.activity != null ? holder.activity : v.getContext();
        Intent launch = isOpen && advert.getPackageName() != null
                ? context.getPackageManager().getLaunchIntentForPackage(advert.getPackageName()) : null;
        if (launch != null) {
            context.startActivity(launch);
        } else {
            DownloadService.startDownload(advert, context);
        }
    }
}
