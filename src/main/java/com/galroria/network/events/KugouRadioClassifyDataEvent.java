/*
 * Event pairing a string id with a title, both public fields assigned once in the constructor.
 */
package com.galroria.network.events;

/*
  存放酷狗电台分类数据的事件类
 */
public class KugouRadioClassifyDataEvent {
    public String id;
    public String title;

    public KugouRadioClassifyDataEvent(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
