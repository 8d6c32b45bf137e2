/*
 * Event holding a string id and a title, both public fields set in the constructor.
 */
package com.galroria.network.events;

/*
  存放视频分类数据的事件类
 */
public class VideoClassifyDataEvent {
    public String id;
    public String title;

    public VideoClassifyDataEvent(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
