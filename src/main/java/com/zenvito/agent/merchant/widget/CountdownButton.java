/*
 * Text view used as a countdown button: start() disables it and shows the remaining seconds, and
 * when time runs out it restores the prompt text and enables itself again. A java.util.Timer ticks
 * once a second on its own thread and only posts an empty message. HandlerMessage then updates the
 * text and the length field on the thread that created the view. The view is its own click
 * listener and forwards clicks to any listener a caller sets. The timer is cancelled when the
 * count ends or the view leaves its window.
 */
package com.zenvito.agent.merchant.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class CountdownButton extends AppCompatTextView implements View.OnClickListener {
    /**
     * 总时长
     */
    private long length = 60 * 1000;

    /**
     * 设置的总时长, 每次倒计时结束后恢复为此值
     */
    private long configuredLength = 60 * 1000;

    /**
     * 提示语, 如: 获取验证码
     */
    private String beforeText = "获取验证码";

    /**
     * 提示语, 如: 秒
     */
    private String afterText = "秒";

    /**
     * 用于倒计时的循环工具
     */
    private Timer timer;

    /**
     * timer的循环事件
     */
    private TimerTask timerTask;

    /**
     * 设置为0禁止再次点击，1可在此点击
     */
    public int click_tag = 1;
    /**
     * 任务线程
     * 用于接收线程内部产生的数据, 并设置到控件中
     */
    private Handler mHandler = new HandlerMessage(this);

    /**
     * The class is static and holds the button only weakly, so queued messages do not keep a
     * discarded button reachable; a tick whose button is gone is dropped.
     */
    private static class HandlerMessage extends Handler {
        private WeakReference<CountdownButton> mWeakView;

        private HandlerMessage(CountdownButton button) {
            mWeakView = new WeakReference<>(button);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CountdownButton button = mWeakView.get();
            if (button == null) {
                return;
            }

            // The value is shown before it is decremented, so with 60000 ms the ticks read 60, 59,
            // … 0 seconds. On the tick that shows 0, length falls to -1000 and the branch below
            // ends the countdown, which makes 61 ticks in all.
            button.setText(button.length / 1000 + button.afterText);

            button.length = button.length - 1000; //倒计时体现
            if (button.length < 0) {
                button.setEnabled(true);
                button.setText(button.beforeText);
                button.clearTimer();
                // Reset to the length given by setLength, 60 000 ms by default.
                button.length = button.configuredLength;
            }
        }
    }

    /**
     * 供用户点击的点击监听器
     * 可以监听到触摸点击事件
     */
    private OnClickListener onClickListener;

    /**
     * 构造方法
     *
     * @param context
     */
    public CountdownButton(Context context) {
        super(context);
        initView();
    }

    /**
     * 构造方法
     *
     * @param context
     * @param attrs
     */
    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 构造方法
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public CountdownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        // 获取提示语
        if (!TextUtils.isEmpty(getText())) {
            // The super constructor has already applied any XML text, so non-empty text from the
            // layout replaces the default prompt, after trimming.
            beforeText = getText().toString().trim();
        }
        setText(beforeText);
        // The view registers itself here. The override below passes only a CountdownButton to the
        // framework and stores any other listener for onClick to call.
        setOnClickListener(CountdownButton.this);
    }

    /**
     * 初始化计算事件
     */
    private void initTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the timer thread, so it only posts a message; the text changes in
                // handleMessage.
                mHandler.sendEmptyMessage(1);
            }
        };
    }

    /**
     * 设置总时长
     *
     * @param length
     */
    public void setLength(long length) {
        this.length = length;
        // Both fields are set, so the value survives the reset at the end of each countdown; if
        // called during a countdown, it also changes the time left.
        this.configuredLength = length;
    }

    /**
     * 设置提示语句
     *
     * @param beforeText
     */
    public void setBeforeText(String beforeText) {
        this.beforeText = beforeText;
    }

    /**
     * 设置提示单位
     *
     * @param afterText
     */
    public void setAfterText(String afterText) {
        this.afterText = afterText;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        if (l instanceof CountdownButton) {
            super.setOnClickListener(l);
        } else {
            this.onClickListener = l;
        }
    }

    @Override
    public void onClick(View v) {
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
        // The caller's listener always runs first, and the countdown starts only when click_tag is
        // 0; with the default of 1, a click does nothing else.
        if (click_tag == 0) {
            this.start();
        }
    }

    /**
     * 开始计时
     */
    public void start() {
        initTimer();
        setText(length / 1000 + afterText);
        setEnabled(false);
        // With a delay of 0 the first tick fires at once and shows the value just set, and the
        // one-second decrements start from there.
        timer.schedule(timerTask, 0, 1000);
    }

    private void clearTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here keeps the timer thread from posting ticks after the view leaves the
        // window.
        clearTimer();
        super.onDetachedFromWindow();
    }
}
