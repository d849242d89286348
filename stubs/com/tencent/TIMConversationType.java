// Stand-in for Tencent IM TIMConversationType.
package com.tencent;

public enum TIMConversationType {
    C2C
}
