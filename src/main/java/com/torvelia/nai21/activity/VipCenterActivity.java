/*
 * For a signed-in user, shows VIP会员 when the vip model's vip value is 1. Otherwise, including when
 * there is no vip model, it shows 未开通VIP.
 */
package com.torvelia.nai21.activity;

import android.os.Bundle;

import com.torvelia.nai21.UserManager;

public class VipCenterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlainContent("VIP中心");
        if (UserManager.getUser() != null) {
            addText(UserManager.getUser().getVipModel() != null && UserManager.getUser().getVipModel().getVip() == 1 ? "VIP会员" : "未开通VIP");
        }
    }
}
