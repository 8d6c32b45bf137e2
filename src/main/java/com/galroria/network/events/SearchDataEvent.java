package com.galroria.network.events;

import java.util.List;

/*
  存放搜索界面数据的事件类
 */
public class SearchDataEvent {
    /**
     * The result is stored as a plain string, with no parsing done here.
     */
    public String result;
    public String title;
    public List<?> list;

    public SearchDataEvent(String result, String title) {
        this.result = result;
        this.title = title;
    }

    /** The search screen's re-filter: the tab's current rows, its title and the search text. */
    public SearchDataEvent(List<?> list, String title, String result) {
        this(result, title);
        this.list = list;
    }
}
