/*
 * Reports a tap on a row's voice control to the adapter's ItemListener, with the position fixed
 * when this listener was made and the holder's dynamicImg; without an ItemListener the tap does
 * nothing.
 */
package com.torvelia.nai21.view.listplay;

import android.view.View;

import com.torvelia.nai21.adapter.dynamic.DynamicAdapter;

class VoiceClickListener implements View.OnClickListener {
    final ALLViewHolder holder;
    final DynamicAdapter.ItemListener listener;
    final int position;

    VoiceClickListener(ALLViewHolder holder, DynamicAdapter.ItemListener listener, int position) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onVoiceClick(position, holder.dynamicImg);
    }
}
