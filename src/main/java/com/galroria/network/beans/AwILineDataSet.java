/*
 * Holds a list of AwLineData points plus one entry supplied as the max-Y point; both are kept by
 * reference, and the entry is never computed or checked against the list.
 */
package com.galroria.network.beans;

import com.galroria.network.customViews.AwLineData;

import java.util.List;

public class AwILineDataSet {
    AwLineData maxYEntry;
    List<AwLineData> values;

    public AwILineDataSet(AwLineData maxYEntry, List<AwLineData> values) {
        this.maxYEntry = maxYEntry;
        this.values = values;
    }

    public AwLineData getMaxYEntry() {
        return maxYEntry;
    }

    public List<AwLineData> getValues() {
        return values;
    }


    /**
     * Named differently from getMaxYEntry but writes the same field that getter reads.
     */
    public void setMaxYAwLineData(AwLineData maxYEntry) {
        this.maxYEntry = maxYEntry;
    }

    public void setValues(List<AwLineData> values) {
        this.values = values;
    }

}
