/*
 * Receives the answer to the level emoji request. On success it turns the result's data into text,
 * parses that as a FaceImgPackageModel and hands the item list to the fragment's setupPager.
 * Errors and failures do nothing, so the pager stays without an adapter and no dots appear.
 */
package com.torvelia.nai21.activity.fragment;

import com.torvelia.nai21.request.LevelEmojiRequest;
import com.torvelia.nai21.model.bigemoji.FaceImgModel;
import com.torvelia.nai21.model.bigemoji.FaceImgPackageModel;
import com.torvelia.nai21.net.ViewResult;
import com.torvelia.nai21.util.JsonUtil;

import java.util.List;

class LevelEmojiLoadCallback implements LevelEmojiRequest.LevelRequestCallback {
    final LevelEmojiFragment fragment;

    LevelEmojiLoadCallback(LevelEmojiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(ViewResult result, String rspText) {
        List<FaceImgModel> items = JsonUtil.Json2T(result.getData().toString(), FaceImgPackageModel.class).getItems();
        this.fragment.setupPager(items);
    }

    @Override
    public void onFailure(ViewResult result, String rspText) {
    }
}
