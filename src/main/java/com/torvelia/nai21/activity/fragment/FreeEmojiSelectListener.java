/*
 * Hands a tapped free emoji code to the host ChatActivity, which sends it; the cast throws
 * ClassCastException if the fragment sits in any other activity.
 */
package com.torvelia.nai21.activity.fragment;

import com.torvelia.nai21.activity.ChatActivity;
import com.torvelia.nai21.adapter.chat.emoji.FreeEmojiPagerAdapter;

class FreeEmojiSelectListener implements FreeEmojiPagerAdapter.FaceSelectCallback {
    final FreeEmojiFragment fragment;

    FreeEmojiSelectListener(FreeEmojiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFaceSelected(String code) {
        ((ChatActivity) this.fragment.getActivity()).sendBigEmoji(code);
    }
}
