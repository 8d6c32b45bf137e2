/*
 * Holds one pending send as the same channel, payload and index that sendData takes. The
 * no-argument constructor leaves chnl and data null and index 0.
 */
package com.cyleto.library.bean;

/**
 *  当前发送队列
 */
public class MessageQueue {
    String chnl;
    byte[] data;
    int index;

    public MessageQueue() {
    }

    public MessageQueue(String chnl, byte[] data, int index) {
        this.chnl = chnl;
        // The array is kept as given, not copied.
        this.data = data;
        this.index = index;
    }

    public String getChnl() {
        return chnl;
    }

    public byte[] getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }

    public void setChnl(String chnl) {
        this.chnl = chnl;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
