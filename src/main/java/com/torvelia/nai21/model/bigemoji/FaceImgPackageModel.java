/*
 * Carries a list of FaceImgModel items, read-only; no code here assigns it, so it stays null until
 * filled from outside.
 */
package com.torvelia.nai21.model.bigemoji;

import java.util.List;

public class FaceImgPackageModel {
    private List<FaceImgModel> items;

    public List<FaceImgModel> getItems() {
        return items;
    }
}
