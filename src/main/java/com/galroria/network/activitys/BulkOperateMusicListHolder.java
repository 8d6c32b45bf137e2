/*
 * Passes a song list from one screen to BulkOperateActivity through a static field instead of
 * intent extras. setPending stores a copy, and takePending returns it once and clears it, giving
 * an empty list if nothing was stored.
 */
package com.galroria.network.activitys;

import io.flutter.adapter.MusicDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 暂存批量操作页面要使用的歌曲列表。
 */
public final class BulkOperateMusicListHolder {

    private static List<MusicDataBean.DataBean> pending;

    private BulkOperateMusicListHolder() {
    }

    public static void setPending(List<MusicDataBean.DataBean> list) {
        pending = list == null ? null : new ArrayList<>(list);
    }

    /** 取出暂存的列表并清空暂存 */
    public static List<MusicDataBean.DataBean> takePending() {
        List<MusicDataBean.DataBean> list = pending;
        pending = null;
        return list != null ? list : new ArrayList<>();
    }

    public static void clear() {
        pending = null;
    }
}
