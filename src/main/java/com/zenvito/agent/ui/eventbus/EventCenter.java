/*
 * Pairs an integer event code with an optional payload, and is posted on the EventBus as in
 * ElvesRemind. The one-argument constructor leaves the payload null.
 */
package com.zenvito.agent.ui.eventbus;

/**
 * 说明:EventBus 事件定义
 */
public class EventCenter<T> {
    /**
     * Both constructors overwrite this, so the -1 default is never seen.
     */
    private int eventCode = -1;
    private T data;

    //构造方法
    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

     //构造方法
    public EventCenter(int eventCode) {
        this(eventCode, null);
    }


    public int getEventCode() {
        return eventCode;
    }


    public T getData() {
        return data;
    }
}
