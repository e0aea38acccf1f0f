/*
 * Builds a read-only form row with a label, a value text, an optional required-mark star, an
 * optional right icon and an optional divider, inflated from one layout and set up from the
 * leftRightView attributes. The two-argument constructor inflates and binds first, then applies
 * text, text sizes and visibility from the attributes. After that, callers change the label, value
 * and color through the setters and read the trimmed value.
 */
package com.zenvito.agent.merchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.agent.merchant.R;

public class LeftAndRightLayout extends LinearLayout {
    @BindView(R.id.left_right_layout)
    ConstraintLayout leftRightLayout;
    @BindView(R.id.left_right_tv_label)
    TextView leftRightTvLabel;
    @BindView(R.id.left_right_tv_value)
    TextView leftRightTvValue;
    @BindView(R.id.left_right_image_right)
    ImageButton leftRightEtImageRight;
    @BindView(R.id.left_right_view_divider)
    View leftRightViewDivider;
    @BindView(R.id.left_right_tv_label_star)
    TextView tvStar;

    public LeftAndRightLayout(Context context) {
        super(context);
    }

    /**
     * Children are inflated and bound before any attribute is applied, since every setter below
     * writes to a bound view. The attribute array is recycled last.
     */
    public LeftAndRightLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_left_right_view,this);
        ButterKnife.bind(this,view);
        TypedArray mTypeArray = context.obtainStyledAttributes(attrs, R.styleable.leftRightView);
        String leftLabel = mTypeArray.getString(R.styleable.leftRightView_tvLabel);
        // Sizes are plain floats with -1 meaning not set, and setTextSize(float) treats them as
        // scaled pixels. For example, labelSize 16 gives a 16sp label, while a missing attribute
        // keeps the layout's size.
        float labelSize = mTypeArray.getFloat(R.styleable.leftRightView_labelSize, -1);
        float contentSize = mTypeArray.getFloat(R.styleable.leftRightView_contentSize, -1);
        String contentStr = mTypeArray.getString(R.styleable.leftRightView_content);
        // The icon, star and divider are all hidden when their attribute is missing.
        boolean isShowIcon = mTypeArray.getBoolean(R.styleable.leftRightView_showIcon, false);
        boolean isShowStar = mTypeArray.getBoolean(R.styleable.leftRightView_star, false);
        boolean isShowLine = mTypeArray.getBoolean(R.styleable.leftRightView_showLine, false);

        leftRightTvLabel.setText(leftLabel);
        if (labelSize>-1) {
            leftRightTvLabel.setTextSize(labelSize);
        }
        if (contentSize>-1){
            leftRightTvValue.setTextSize(contentSize);
        }
        leftRightTvValue.setText(contentStr);
        if (isShowIcon){
            leftRightEtImageRight.setVisibility(VISIBLE);
        }else {
            leftRightEtImageRight.setVisibility(GONE);
        }
        if (isShowLine){
            leftRightViewDivider.setVisibility(VISIBLE);
        }else {
            leftRightViewDivider.setVisibility(GONE);
        }
        if (isShowStar){
            tvStar.setVisibility(VISIBLE);
        }else {
            tvStar.setVisibility(GONE);
        }
        mTypeArray.recycle();
    }

    /**
     * Hides the right icon after construction, whatever the showIcon attribute said.
     */
    public void hideIcon(){
       leftRightEtImageRight.setVisibility(GONE);
    }

    private void setLeftRightTvLabel(String content, int textColor) {
        leftRightTvLabel.setText(content);
        leftRightTvLabel.setTextColor(textColor);
    }

    public void setSpannabelLeft(SpannableString str){
        leftRightTvLabel.setText(str);
    }

    /**
     * Returns the value text without surrounding whitespace; toString drops any spans in the text.
     */
    public String getTextViewContent() {
        return leftRightTvValue.getText().toString().trim();
    }

    /**
     * Sets the value and its color together; textColor is an ARGB int, not a resource id.
     */
    public void setLeftRightTvValue(String content, int textColor) {
        leftRightTvValue.setText(content);
        leftRightTvValue.setTextColor(textColor);
    }

}
