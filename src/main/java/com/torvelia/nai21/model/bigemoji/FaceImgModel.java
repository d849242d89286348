package com.torvelia.nai21.model.bigemoji;

public class FaceImgModel {
    private String faceImgCode;
    private String faceImgUrl;

    public String getFaceImgCode() {
        return faceImgCode;
    }

    public void setFaceImgCode(String faceImgCode) {
        this.faceImgCode = faceImgCode;
    }

    public String getFaceImgUrl() {
        return faceImgUrl;
    }
}
