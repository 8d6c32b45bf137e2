/*
 * Event pairing an int id with a title; unlike the string-keyed category events, the id is
 * numeric.
 */
package com.galroria.network.events;

/*
  存放新歌数据的事件类
 */
public class NewSongsDataEvent {
    public int id;
    public String title;

    public NewSongsDataEvent(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
