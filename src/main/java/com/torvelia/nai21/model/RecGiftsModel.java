package com.torvelia.nai21.model;

import java.util.List;

public class RecGiftsModel {
    private List<GiftModel> giftList;

    public List<GiftModel> getGiftList() {
        return giftList;
    }
}
