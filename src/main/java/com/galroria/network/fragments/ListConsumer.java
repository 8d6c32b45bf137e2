/*
 * Consumer that pairs a stored list with each element it accepts and passes both to one of four
 * static handlers in the vision fragments. The id fixes which handler runs and, with it, which
 * IdsDTO type the element is cast to.
 */
package com.galroria.network.fragments;

import com.galroria.network.beans.OnePlatformAdvanceSettingsResultBean;
import com.galroria.network.beans.VisionAdvanceListResultBean;
import com.galroria.network.beans.VisionDataResultBean;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Declared with the raw Consumer type, so accept takes Object and the type is checked only at the
 * cast.
 */
public final class ListConsumer implements Consumer {
    public final int classId;
    public final ArrayList list;

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // An element of the wrong DTO type for the id throws ClassCastException. Ids other than 0,
        // 1 and 2 expect OnePlatformAdvanceSettingsResultBean.DataDTO.IdsDTO.
        switch (this.classId) {
            case 0:
                MainVisionFragment.handleMusicVideoData$lambda$13(this.list, (VisionDataResultBean.DataDTO.ListDTO.IdsDTO) obj);
                return;
            case 1:
                MainVisionFragment.handleMusicVideoData$lambda$23(this.list, (VisionDataResultBean.DataDTO.ListDTO.AdvancedListDTO.IdsDTO) obj);
                return;
            case 2:
                VisionAdvanceSettingSelectFragment.loadDataFromServer$lambda$8(this.list, (VisionAdvanceListResultBean.DataDTO.ListDTO.IdsDTO) obj);
                return;
            default:
                VisionOnePlatformAdvanceSettingSelectFragment.loadDataFromServer$lambda$14(this.list, (OnePlatformAdvanceSettingsResultBean.DataDTO.IdsDTO) obj);
                return;
        }
    }

    public ListConsumer(ArrayList arrayList, int classId) {
        this.classId = classId;
        this.list = arrayList;
    }
}
