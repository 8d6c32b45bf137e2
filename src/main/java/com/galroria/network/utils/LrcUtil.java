/*
 * Turns lyric text into timed entries, in two parallel forms that differ only in the bean type
 * produced. Each method splits the text into lines, skips the first five, and reads a
 * minutes:seconds.hundredths stamp from each bracketed line. An entry is added for every line with
 * text after the bracket. Each entry's end time is filled in when the next entry arrives, so
 * timing depends on lines being handled in order.
 */
package com.galroria.network.utils;

import com.galroria.network.beans.LrcBean;
import com.galroria.network.beans.LrcRow;

import java.util.ArrayList;
import java.util.List;

public class LrcUtil {

    /**
     * Minutes and seconds are scaled to milliseconds, and the third field, in hundredths of a
     * second, is scaled by ten: "01", "02", "34" gives 60000 + 2000 + 340 = 62340.
     */
    private static long getTime(String m,String s,String l){
        long time;
        time = Long.valueOf(m) * 60 * 1000;
        time += Long.valueOf(s) * 1000;
        time += Long.valueOf(l) * 10;
        return time;
    }

    public static List<LrcBean> parseStr2List(String lrcStr){
        List<LrcBean> lrcBeanList = new ArrayList<>();
        String[] lrcs = lrcStr.split("\n");
        for(int i = 5; i < lrcs.length; i++){
            if(lrcs[i].indexOf("[") == -1){
                continue;
            }
            // Each field is the two characters after the first '[', the first ':' or the first
            // '.'; characters Long.valueOf cannot parse make it throw, and the exception reaches
            // the caller.
            String m = lrcs[i].substring(lrcs[i].indexOf("[") + 1, lrcs[i].indexOf("[") + 3);
            String s = lrcs[i].substring(lrcs[i].indexOf(":") + 1, lrcs[i].indexOf(":") + 3);
            String l = lrcs[i].substring(lrcs[i].indexOf(".") + 1, lrcs[i].indexOf(".") + 3);
            long time = getTime(m,s,l);
            String lrc = lrcs[i].substring(lrcs[i].indexOf("]") + 1);
            // A line holding only a timestamp adds no entry and leaves the previous entry's end
            // unset until the next text line.
            if(!lrc.equals("")){
                // Only the sixth line gets this rewrite: when '(' comes before '-', the text from
                // '(' up to the dash is dropped, so "Song (Live)-Artist" becomes "Song -Artist".
                if(i == 5){
                    int dashIndex= lrc.indexOf("-");
                    int parenIndex = lrc.indexOf("(");
                    if(parenIndex<dashIndex&&parenIndex!=-1){
                        String beforeParen = lrc.substring(0, parenIndex);
                        String fromDash = lrc.substring(dashIndex);
                        lrc=beforeParen+fromDash;
                    }
                    // This entry gets no end here; the next text line sets it, and if it is also
                    // the last line it never gets one.
                    LrcBean lrcBean = new LrcBean();
                    lrcBean.setStart(time);
                    lrcBean.setLrc(lrc);
                    lrcBeanList.add(lrcBean);
                }else{
                    LrcBean lrcBean = new LrcBean();
                    lrcBean.setStart(time);
                    lrcBean.setLrc(lrc);
                    lrcBeanList.add(lrcBean);
                    // Each later row sets the previous entry's end to its own start. On the last
                    // line, the new entry's end is also set, to its start plus 100000 ms.
                    if(i == lrcs.length -1){
                        lrcBeanList.get(lrcBeanList.size() - 1).setEnd(time + 100000);
                        if(lrcBeanList.size() > 1){
                            lrcBeanList.get(lrcBeanList.size() - 2).setEnd(time);
                        }
                    }else{
                        if(lrcBeanList.size() > 1){
                            lrcBeanList.get(lrcBeanList.size() - 2).setEnd(time);
                        }
                    }
                }
            }
        }
        return lrcBeanList;
    }

    /**
     * Same parsing as parseStr2List, producing LrcRow entries in which setTotalTime holds the end
     * time.
     */
    public static List<LrcRow> parseStr2List2(String lrcStr){
        List<LrcRow> lrcRowList = new ArrayList<>();
        String[] lrcs = lrcStr.split("\n");
        for(int i = 5; i < lrcs.length; i++){
            if(lrcs[i].indexOf("[") == -1){
                continue;
            }
            String m = lrcs[i].substring(lrcs[i].indexOf("[") + 1, lrcs[i].indexOf("[") + 3);
            String s = lrcs[i].substring(lrcs[i].indexOf(":") + 1, lrcs[i].indexOf(":") + 3);
            String l = lrcs[i].substring(lrcs[i].indexOf(".") + 1, lrcs[i].indexOf(".") + 3);
            long time = getTime(m,s,l);
            String lrc = lrcs[i].substring(lrcs[i].indexOf("]") + 1);
            if(!lrc.equals("")){
                if(i == 5){
                    int dashIndex= lrc.indexOf("-");
                    int parenIndex = lrc.indexOf("(");
                    if(parenIndex<dashIndex&&parenIndex!=-1){
                        String beforeParen = lrc.substring(0, parenIndex);
                        String fromDash = lrc.substring(dashIndex);
                        lrc=beforeParen+fromDash;
                    }
                    LrcRow lrcRow = new LrcRow();
                    lrcRow.setTime(time);
                    lrcRow.setContent(lrc);
                    lrcRowList.add(lrcRow);
                }else{
                    LrcRow lrcRow = new LrcRow();
                    lrcRow.setTime(time);
                    lrcRow.setContent(lrc);
                    lrcRowList.add(lrcRow);
                    // Example: text lines at 10000 and 15000 ms, the second being last, give end
                    // times 15000 and 115000.
                    if(i == lrcs.length -1){
                        lrcRowList.get(lrcRowList.size() - 1).setTotalTime(time + 100000);
                        if(lrcRowList.size() > 1){
                            lrcRowList.get(lrcRowList.size() - 2).setTotalTime(time);
                        }
                    }else{
                        if(lrcRowList.size() > 1){
                            lrcRowList.get(lrcRowList.size() - 2).setTotalTime(time);
                        }
                    }
                }
            }
        }
        return lrcRowList;
    }
}
