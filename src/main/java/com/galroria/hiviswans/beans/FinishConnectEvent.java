/*
 * Carries no data; its type alone is the message that subscribers receive.
 */
package com.galroria.hiviswans.beans;

//完成连接蓝牙
public class FinishConnectEvent {
    public FinishConnectEvent() {
    }
}
