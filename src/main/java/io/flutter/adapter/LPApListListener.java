package io.flutter.adapter;

import java.util.List;

public interface LPApListListener {

    /**
     * Receives the access point list. Implementing onError is optional.
     */
    public void LPApList(List<LPApItem> list);

    /**
     * 错误通知。
     * 默认实现为空。
     *
     * @param code    错误码
     * @param reason  原因（可能为空）
     */
    default void onError(String code, String reason) {
    }
}
