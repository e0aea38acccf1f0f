package com.zenvito.agent.merchant.model;

/**
 * One entry of the date pickers: the day or month as text, e.g. "2019-05-01" or "201905".
 */
public class DateTimeEntity {
    private String text;

    public DateTimeEntity(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
