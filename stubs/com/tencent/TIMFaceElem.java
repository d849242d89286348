// Stand-in for Tencent IM TIMFaceElem (a big emoji code as UTF-8 bytes).
package com.tencent;

public class TIMFaceElem extends TIMElem {
    private byte[] data;

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
