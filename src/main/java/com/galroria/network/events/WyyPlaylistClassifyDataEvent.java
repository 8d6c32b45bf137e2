/*
 * Event holding a string id and a title; it has the same shape as PlaylistClassifyDataEvent but is
 * a distinct type.
 */
package com.galroria.network.events;

/*
  存放歌单分类数据的事件类
 */
public class WyyPlaylistClassifyDataEvent {
    public String id;
    public String title;

    public WyyPlaylistClassifyDataEvent(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
