package com.torvelia.nai21.activity;

import android.os.Bundle;

import com.torvelia.nai21.download.DownloadService;
import com.torvelia.nai21.model.AdvertsModel;
import com.torvelia.nai21.util.AdvertUtil;

import java.util.List;

public class AppListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlainContent("应用推荐");
        List<AdvertsModel> ads = AdvertUtil.getInstance().getListAD();
        if (ads == null || ads.isEmpty()) {
            addText("暂无推荐应用");
            return;
        }
        for (AdvertsModel ad : ads) {
            addText(ad.getAppName() + "\n" + ad.getDesc()).setOnClickListener(v -> DownloadService.startDownload(ad, this));
        }
    }
}
