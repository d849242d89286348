/*
 * Hands a tapped level emoji code to the host ChatActivity to send; the cast throws
 * ClassCastException if any other activity hosts the fragment.
 */
package com.torvelia.nai21.activity.fragment;

import com.torvelia.nai21.activity.ChatActivity;
import com.torvelia.nai21.adapter.chat.emoji.LevelEmojiPagerAdapter;

class LevelEmojiSelectListener implements LevelEmojiPagerAdapter.LevelSelectCallback {
    final LevelEmojiFragment fragment;

    LevelEmojiSelectListener(LevelEmojiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFaceSelected(String code) {
        ((ChatActivity) this.fragment.getActivity()).sendBigEmoji(code);
    }
}
