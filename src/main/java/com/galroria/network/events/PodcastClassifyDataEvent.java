/*
 * Event holding a numeric id and a title, both public and assigned by its single constructor.
 */
package com.galroria.network.events;

/*
  存放播客分类数据的事件类
 */
public class PodcastClassifyDataEvent {
    public int id;
    public String title;

    public PodcastClassifyDataEvent(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
