/*
 * Holds one process-wide list of platform groups and answers which VIP level the user has for a
 * given terrace type. Callers fill it either all at once with replaceAll or one platform at a time
 * with mergePlatformList. userVipLevelForTerraceType then scans the groups in list order and
 * checks each group's own terrace type before its nested entries. All three public methods
 * synchronize on the single instance, so writes and queries never interleave on the shared list.
 */
package com.galroria.network.player;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.galroria.network.beans.GetAuthenticationResultBean;

import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存按平台分组的 <b>dataList</b>（{@link GetAuthenticationResultBean.DataDTO}），
 * 用于按 <b>terraceType</b> 查询当前用户在该服务上的 <b>vipLevel</b>（含嵌套 list 兜底）。
 */
public final class MusicTerraceListCache {

    /**
     * volatile is required by the double-checked locking in getInstance, so other threads never
     * see a partly constructed instance.
     */
    private static volatile MusicTerraceListCache instance;

    /**
     * The order of this list matters because a query returns the first match. replaceAll adds the
     * caller's objects by reference, while mergePlatformList stores copies of the nested lists.
     */
    private final List<GetAuthenticationResultBean.DataDTO> terraceGroups = new ArrayList<>();

    private MusicTerraceListCache() {
    }

    public static MusicTerraceListCache getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (MusicTerraceListCache.class) {
                if (instance == null) {
                    instance = new MusicTerraceListCache();
                }
            }
        }
        return instance;
    }

    /**
     * 仅合并指定平台 id 对应项的 {@code list}，不覆盖其它平台；不存在时新增一项。
     */
    public synchronized void mergePlatformList(int platformId, @Nullable List<GetAuthenticationResultBean.DataDTO.ListDTO> list) {
        // A null list leaves the cache unchanged, whereas an empty list replaces the platform's
        // entries with an empty copy.
        if (list == null) {
            return;
        }
        // Only the first group whose id matches is updated; any later group with the same id is
        // left as it was.
        for (int i = 0; i < terraceGroups.size(); i++) {
            GetAuthenticationResultBean.DataDTO d = terraceGroups.get(i);
            if (d.getId() == platformId) {
                // The list is copied, so later edits to the caller's list cannot change the cache.
                // The group's other fields are kept.
                d.setList(new ArrayList<>(list));
                return;
            }
        }
        // A newly added group gets only its id and list set here, so normally it can be matched
        // only through its nested entries.
        GetAuthenticationResultBean.DataDTO added = new GetAuthenticationResultBean.DataDTO();
        added.setId(platformId);
        added.setList(new ArrayList<>(list));
        terraceGroups.add(added);
    }

    public synchronized void replaceAll(@Nullable List<GetAuthenticationResultBean.DataDTO> dataList) {
        // The cache is cleared even when dataList is null, so replaceAll(null) empties it.
        terraceGroups.clear();
        if (dataList != null) {
            terraceGroups.addAll(dataList);
        }
    }

    /**
     * Matches top-level {@code terraceType}, then each nested {@code list[].terraceType}.
     *
     * @return 0 = no match or no vipLevel found; positive = vipLevel for this terraceType
     *         (1 when a nested entry has isVip "1" but no vipLevel)
     */
    public synchronized int userVipLevelForTerraceType(@Nullable String terraceType) {
        // The target and every candidate pass through the same normalization, so comparisons are
        // always between normalized forms.
        String target = HVVipPlaybackHint.normalizeTerraceType(terraceType);
        if (TextUtils.isEmpty(target)) {
            LogUtils.e("vip_hint", "MusicTerraceListCache.query target empty"
                    + ", cacheGroups=" + terraceGroups.size()
                    + ", return=0");
            return 0;
        }
        // Each group is searched fully, top level first and then nested entries, before the next
        // group. Example: with groups [A(type "x", nested "y"), B(type "y")], querying "y" returns
        // A's nested level and never reaches B.
        for (GetAuthenticationResultBean.DataDTO g : terraceGroups) {
            if (g == null) {
                continue;
            }
            String topType = HVVipPlaybackHint.normalizeTerraceType(g.getTerraceType());
            // A top-level match returns the group's converted level even when it is 0; its nested
            // entries and the isVip fallback are not consulted.
            if (!TextUtils.isEmpty(topType) && topType.equals(target)) {
                int topVip = HVVipPlaybackHint.vipLevelToInt(g.getVipLevel());
                LogUtils.e("vip_hint", "MusicTerraceListCache.hit top"
                        + " target=" + target
                        + ", cacheGroups=" + terraceGroups.size()
                        + ", return=" + topVip);
                return topVip;
            }
            List<GetAuthenticationResultBean.DataDTO.ListDTO> inner = g.getList();
            if (inner == null || inner.isEmpty()) {
                continue;
            }
            for (GetAuthenticationResultBean.DataDTO.ListDTO it : inner) {
                if (it == null) {
                    continue;
                }
                // target is non-empty at this point, so an entry whose normalized type is null or
                // empty can never match.
                if (!target.equals(HVVipPlaybackHint.normalizeTerraceType(it.getTerraceType()))) {
                    continue;
                }
                int vip = HVVipPlaybackHint.vipLevelToInt(it.getVipLevel());
                // Example: a level that converts to 0 with isVip "1" returns 1. With isVip "0" it
                // returns 0, and the search stops instead of moving on to later entries.
                if (vip <= 0 && "1".equals(it.getIsVip())) {
                    vip = 1;
                    LogUtils.e("vip_hint", "MusicTerraceListCache.fallback isVip=1"
                            + " target=" + target
                            + ", vipLevel was 0"
                            + ", return=1");
                } else {
                    LogUtils.e("vip_hint", "MusicTerraceListCache.hit sub"
                            + " target=" + target
                            + ", cacheGroups=" + terraceGroups.size()
                            + ", return=" + vip);
                }
                return vip;
            }
        }
        LogUtils.e("vip_hint", "MusicTerraceListCache.miss"
                + " target=" + target
                + ", cacheGroups=" + terraceGroups.size()
                + ", return=0");
        // A miss returns 0, the same value as a match whose level is 0, so callers cannot tell the
        // two apart.
        return 0;
    }
}
