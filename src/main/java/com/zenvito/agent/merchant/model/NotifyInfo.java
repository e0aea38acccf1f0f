/*
 * Plain holder for one notice: its time, title and body as text, each with a getter and setter.
 */
package com.zenvito.agent.merchant.model;

/**
 * One notice or message.
 */
public class NotifyInfo {
    /**
     * Text as received; nothing here parses or orders it.
     */
    private String dateTime;
    private String title;
    private String content;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
