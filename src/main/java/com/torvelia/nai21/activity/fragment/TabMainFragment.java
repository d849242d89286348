/*
 * Lists users from user/list, filtered by a type parameter, as two-line rows, and opens a user's
 * profile when a row is tapped. refresh sets the type and reloads, while setType only stores it
 * for the next load.
 */
package com.torvelia.nai21.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.torvelia.nai21.activity.PersonInfoActivity;
import com.torvelia.nai21.model.UserModel;
import com.torvelia.nai21.util.DateUtil;
import com.torvelia.nai21.util.NumericUtil;
import com.torvelia.nai21.util.StringUtil;

import java.util.Map;

public class TabMainFragment extends ListPageFragment<UserModel> {
    private int type = 1;

    public TabMainFragment() {
        super(UserModel.class, android.R.layout.simple_list_item_2);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void refresh(int type) {
        this.type = type;
        loadData();
    }

    @Override
    String path() {
        return "user/list";
    }

    @Override
    void putParams(Map<String, String> params) {
        params.put("type", String.valueOf(type));
    }

    @Override
    public void bind(UserModel user, View row, int position) {
        // Age appears only when birth is set and nonzero, followed by a trailing space; city and
        // sign are skipped when blank. Sex 1 shows one label and any other value shows the other.
        String age = NumericUtil.isNotNullOr0(user.getBirth()) ? DateUtil.birth2Age(user.getBirth()) + "岁 " : "";
        RowAdapter.texts(row, user.getNick() + (user.isOnline() ? "  [在线]" : ""),
                (user.getSex() == 1 ? "男 " : "女 ") + age + (StringUtil.isBlank(user.getCity()) ? "" : user.getCity() + " ")
                        + (StringUtil.isBlank(user.getSign()) ? "" : user.getSign()));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PersonInfoActivity.start(getActivity(), adapter.getItem(position).getUserId());
    }
}
