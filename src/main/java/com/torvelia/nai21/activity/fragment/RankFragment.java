/*
 * Shows a ranked user list, fetched from rank/list with rankType and period parameters, as
 * two-line rows, and opens a user's profile when a row is tapped. autoLoad returns false, so
 * loading must be started elsewhere, after setRankParams has set the values sent. Both values
 * start at 1.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.torvelia.nai21.activity.PersonInfoActivity;
import com.torvelia.nai21.model.RankModel;

import java.util.Map;

public class RankFragment extends ListPageFragment<RankModel> {
    private int period = 1;
    private int rankType = 1;

    public RankFragment() {
        super(RankModel.class, android.R.layout.simple_list_item_2);
    }

    public void setRankParams(int period, int rankType) {
        this.period = period;
        this.rankType = rankType;
    }

    @Override
    boolean autoLoad() {
        return false;
    }

    @Override
    String path() {
        return "rank/list";
    }

    @Override
    void putParams(Map<String, String> params) {
        params.put("rankType", String.valueOf(rankType));
        params.put("period", String.valueOf(period));
    }

    @Override
    public void bind(RankModel item, View row, int position) {
        // The subtitle label depends on rankType: 2 gives one label and any other type the other.
        // A missing user leaves the name part empty, so rank 3 shows "NO.3  ".
        RowAdapter.texts(row, "NO." + item.getRank() + "  " + (item.getUserModel() == null ? "" : item.getUserModel().getNick()),
                (rankType == 2 ? "魅力值 " : "财富值 ") + item.getValue());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RankModel item = adapter.getItem(position);
        // Rows without a user model open nothing.
        if (item.getUserModel() != null) PersonInfoActivity.start(getActivity(), item.getUserModel().getUserId());
    }
}
