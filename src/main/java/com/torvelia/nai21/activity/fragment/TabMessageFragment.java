/*
 * Shows the user's one-to-one conversations from the TIM SDK, newest last message first, with the
 * peer, unread count, a text preview and the time. The list is rebuilt on resume, when the
 * fragment is shown again, and on each private-message broadcast. The receiver is registered in
 * initData and unregistered in onDestroyHook, so the two must stay paired. Tapping a row marks it
 * read, updates the main activity's unread count and opens the chat.
 */
package com.torvelia.nai21.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMElem;
import com.tencent.TIMFaceElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.torvelia.nai21.MCApplication;
import com.torvelia.nai21.R;
import com.torvelia.nai21.activity.ChatActivity;
import com.torvelia.nai21.activity.MainActivity;
import com.torvelia.nai21.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class TabMessageFragment extends BaseFragment {
    private final RowAdapter<TIMConversation> adapter = new RowAdapter<>(this::bindRow);
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    public TabMessageFragment() {
        super(R.layout.fragment_list);
    }

    @Override
    protected void initData() {
        ListView listView = rootView.findViewById(R.id.list_view);
        TextView emptyText = rootView.findViewById(R.id.list_empty);
        emptyText.setText("暂无消息");
        listView.setEmptyView(emptyText);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> openChat(adapter.getItem(position)));
        // Registered with the activity, so onDestroyHook must unregister it from that same
        // activity.
        getActivity().registerReceiver(receiver, new IntentFilter(MCApplication.ACTION_PRIVATE_MESSAGE));
    }

    @Override
    protected void onDestroyHook() {
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) refresh();
    }

    public void refresh() {
        List<TIMConversation> list = new ArrayList<>();
        TIMManager manager = TIMManager.getInstance();
        for (long i = 0; i < manager.getConversationCount(); i++) {
            TIMConversation conversation = manager.getConversationByIndex(i);
            // Only C2C conversations that have a last message are kept, so the sort and bindRow
            // can call getLastMsg without a null check.
            if (conversation.getType() == TIMConversationType.C2C && conversation.getLastMsg() != null) {
                list.add(conversation);
            }
        }
        // Sorts descending by timestamp because b is compared before a; a conversation last active
        // at 200 sorts above one at 100.
        list.sort((a, b) -> Long.compare(b.getLastMsg().timestamp(), a.getLastMsg().timestamp()));
        adapter.setData(list);
    }

    private void bindRow(TIMConversation conversation, View row, int position) {
        long unread = conversation.getUnreadMessageNum();
        TIMMessage last = conversation.getLastMsg();
        // The timestamp is multiplied by 1000 before formatting, so 1500 is passed as 1500000.
        RowAdapter.texts(row, conversation.getPeer() + (unread > 0 ? "  (" + unread + "条未读)" : ""),
                text(last) + "  " + DateUtil.getFormatTime(last.timestamp() * 1000));
    }

    /**
     * Builds a preview from text elements plus a placeholder for each face element. Other element
     * types add nothing, so an image-only message gives an empty string.
     */
    private static String text(TIMMessage msg) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            if (elem instanceof TIMTextElem) sb.append(((TIMTextElem) elem).getText());
            else if (elem instanceof TIMFaceElem) sb.append("[表情]");
        }
        return sb.toString();
    }

    private void openChat(TIMConversation conversation) {
        // Marked read before the list and activity refresh, so the unread count in the row and in
        // the activity updates at once.
        conversation.setReadMessage();
        adapter.notifyDataSetChanged();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).loadUnreadMessages();
        }
        // The peer is parsed as a numeric user id; a non-numeric peer opens no chat.
        try {
            ChatActivity.start(getActivity(), Long.parseLong(conversation.getPeer()));
        } catch (NumberFormatException ignored) {
        }
    }
}
