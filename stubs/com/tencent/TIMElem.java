// Stand-in for Tencent IM TIMElem: one part of a message.
package com.tencent;

public abstract class TIMElem {
}
