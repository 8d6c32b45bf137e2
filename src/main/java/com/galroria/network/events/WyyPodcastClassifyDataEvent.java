/*
 * Event holding an int id and a title; it has the same shape as PodcastClassifyDataEvent but is a
 * separate type.
 */
package com.galroria.network.events;

/*
  存放播客分类数据的事件类
 */
public class WyyPodcastClassifyDataEvent {
    public int id;
    public String title;

    public WyyPodcastClassifyDataEvent(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
