/*
 * onCreate builds its views under the plain content: a weighted scrolling message list, two emoji
 * tabs and a 220 dp emoji slot. It then opens the C2C conversation keyed by the user id as text,
 * shows the messages the conversation returns, marks them read and opens the free emoji page. Both
 * loaded and sent messages go through showMessage, which renders each one as a single text row.
 */
package com.torvelia.nai21.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMElem;
import com.tencent.TIMFaceElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;
import com.torvelia.nai21.UserManager;
import com.torvelia.nai21.activity.fragment.FreeEmojiFragment;
import com.torvelia.nai21.activity.fragment.LevelEmojiFragment;

import java.nio.charset.StandardCharsets;

/**
 * C2C chat with one user: the conversation's messages, and the free and level big-emoji pages
 * whose picks are sent through sendBigEmoji.
 */
public class ChatActivity extends BaseActivity {
    /**
     * 0 when the intent carries no userId extra, and the conversation peer is then "0".
     */
    long userId;
    TIMConversation conversation;
    ScrollView scrollView;
    LinearLayout messageList;
    FreeEmojiFragment freeFragment;
    LevelEmojiFragment levelFragment;
    /**
     * Generated id of the fixed-height frame that both emoji fragments are added into.
     */
    int emojiContainer;

    public static void start(Context context, long userId) {
        launch(context, new Intent(context, ChatActivity.class).putExtra("userId", userId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getLongExtra("userId", 0);
        LinearLayout content = setPlainContent("聊天 " + userId);
        scrollView = new ScrollView(this);
        messageList = new LinearLayout(this);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(messageList);
        // Zero height with weight 1 lets the message list take the leftover space, which keeps the
        // tabs and emoji panel visible below it.
        content.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout tabs = new LinearLayout(this);
        tabs.addView(emojiTab("免费表情", 0), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tabs.addView(emojiTab("等级表情", 1), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(tabs);
        // Must run after the tabs are added, because addContainer appends to the end of the
        // content area.
        emojiContainer = addContainer(dp(220));

        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "" + userId);
        for (TIMMessage msg : conversation.getMessages()) {
            showMessage(msg);
        }
        // Marks messages read only after they are shown.
        conversation.setReadMessage();
        showEmojiPage(0);
    }

    private TextView emojiTab(String text, int page) {
        TextView tab = newText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(v -> showEmojiPage(page));
        return tab;
    }

    /**
     * Hides both pages, then shows the chosen one or adds it on its first use. Each fragment is
     * therefore created once and keeps its state across switches. Any page other than 0 selects
     * the level page.
     */
    void showEmojiPage(int page) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (freeFragment != null) transaction.hide(freeFragment);
        if (levelFragment != null) transaction.hide(levelFragment);
        if (page == 0) {
            if (freeFragment == null) {
                freeFragment = new FreeEmojiFragment();
                transaction.add(emojiContainer, freeFragment);
            } else {
                transaction.show(freeFragment);
            }
        } else if (levelFragment == null) {
            levelFragment = new LevelEmojiFragment();
            transaction.add(emojiContainer, levelFragment);
        } else {
            transaction.show(levelFragment);
        }
        transaction.commit();
    }

    /**
     * The code string is sent as UTF-8 bytes in a face element. The message is added to the list
     * only in onSuccess, so a failed send shows a toast with the error description and never
     * appears as sent.
     */
    public void sendBigEmoji(String code) {
        TIMFaceElem elem = new TIMFaceElem();
        elem.setData(code.getBytes(StandardCharsets.UTF_8));
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        // The sender is set only when a user is signed in, using the numeric id as text.
        if (UserManager.getUser() != null) {
            msg.setSender("" + UserManager.getUser().getUserId());
        }
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                showToast("发送失败 " + desc);
            }

            @Override
            public void onSuccess(TIMMessage message) {
                showMessage(message);
            }
        });
    }

    void showMessage(TIMMessage msg) {
        // Own messages are labelled "我" (me), others with the sender id. Text elements are
        // appended as they are and face elements as their data in brackets, so sender 42 with text
        // "hi" then face data dd_3 reads "42: hi[dd_3]". Other element types are skipped.
        StringBuilder text = new StringBuilder(msg.isSelf() ? "我" : msg.getSender()).append(": ");
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            if (elem instanceof TIMTextElem) {
                text.append(((TIMTextElem) elem).getText());
            } else if (elem instanceof TIMFaceElem) {
                text.append('[').append(new String(((TIMFaceElem) elem).getData(), StandardCharsets.UTF_8)).append(']');
            }
        }
        messageList.addView(newText(text.toString()));
        // post runs the scroll after the new row is laid out, so fullScroll reaches the real
        // bottom.
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
    }
}
