// Stand-in for MPAndroidChart: small own replacement of the members this app calls; not the library's code.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets a chart shows. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    /** Number of entries over all data sets. */
    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** The entry of the highlight's data set whose x equals the highlight's x, or null. */
    public Entry getEntryForHighlight(Highlight h) {
        if (h.getDataSetIndex() < 0 || h.getDataSetIndex() >= mDataSets.size()) {
            return null;
        }
        T set = mDataSets.get(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            // Only an exact x match is found here, while MPAndroidChart's lookup takes the entry
            // whose x is closest.
            if (e.getX() == h.getX()) {
                return e;
            }
        }
        return null;
    }
}
