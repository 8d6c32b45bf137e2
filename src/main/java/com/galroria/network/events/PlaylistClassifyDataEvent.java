/*
 * Event holding a string id and a title, both public and assigned only by the constructor.
 */
package com.galroria.network.events;

/*
  存放歌单分类数据的事件类
 */
public class PlaylistClassifyDataEvent {
    public String id;
    public String title;

    public PlaylistClassifyDataEvent(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
