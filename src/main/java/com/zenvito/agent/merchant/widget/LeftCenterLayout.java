/*
 * Builds a label-and-value row whose layout is chosen by the iseven attribute, with an optional
 * required-mark star, right arrow button and divider, and value text that can be made selectable.
 * The two-argument constructor reads the leftCenterView attributes, inflates one of two layouts
 * into this view, binds the children, and applies text, size, color and visibility. Both layouts
 * must contain every bound id, because binding treats each one as required. After construction the
 * setters replace the label and value text.
 */
package com.zenvito.agent.merchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.agent.merchant.R;

public class LeftCenterLayout extends LinearLayout {
    @BindView(R.id.left_right_center_tv_label)
    TextView leftRightCenterTvLabel;
    @BindView(R.id.left_right_center_tv_value)
    TextView leftRightCenterTvValue;
    @BindView(R.id.left_right_center_image_right)
    ImageButton leftRightCenterImageRight;
    @BindView(R.id.left_right_center_view_divider)
    View leftRightCenterViewDivider;
    @BindView(R.id.left_right_tv_label_star)
    TextView tvStar;

    public LeftCenterLayout(Context context) {
        super(context);
    }

    /**
     * Attributes are read before inflating, because iseven decides which layout is inflated. The
     * same TypedArray stays in use until it is recycled at the end.
     */
    public LeftCenterLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray mTypeArray = context.obtainStyledAttributes(attrs, R.styleable.leftCenterView);
        String labelText = mTypeArray.getString(R.styleable.leftCenterView_ltext);
        String lContent = mTypeArray.getString(R.styleable.leftCenterView_lcontent);
        // Sizes are read as dimensions, so a value such as 14sp is already converted to pixels
        // here; -1 marks a missing attribute.
        float labelSize = mTypeArray.getDimension(R.styleable.leftCenterView_lsize, -1);
        float contentSize = mTypeArray.getDimension(R.styleable.leftCenterView_lcontentSize, -1);
        // -1 marks a missing color. An explicit color whose int value is -1 (opaque white,
        // 0xFFFFFFFF) is handled the same way and keeps the layout's color.
        int conetentColor = mTypeArray.getColor(R.styleable.leftCenterView_lcolor, -1);
        boolean isShowArrow = mTypeArray.getBoolean(R.styleable.leftCenterView_larrow, false);
        boolean isEven = mTypeArray.getBoolean(R.styleable.leftCenterView_iseven,false);
        LayoutInflater inflater;
        View view;
        // True inflates the other layout variant; false or a missing attribute inflates the
        // default one.
        if (isEven){
             inflater = LayoutInflater.from(context);
             view = inflater.inflate(R.layout.layout_left_center_other,this);
        }else {
             inflater = LayoutInflater.from(context);
             view = inflater.inflate(R.layout.layout_left_center_view,this);
        }
        ButterKnife.bind(this, view);
        boolean isShowStar = mTypeArray.getBoolean(R.styleable.leftCenterView_lstar, false);
        // The arrow button is clickable by default. False stops it from taking clicks, while it
        // can still be shown.
        boolean isImageBtnEnable = mTypeArray.getBoolean(R.styleable.leftCenterView_image_btn_able, true);
        leftRightCenterImageRight.setClickable(isImageBtnEnable);
        if (isShowStar){
            tvStar.setVisibility(VISIBLE);
        }else {
            tvStar.setVisibility(GONE);
        }
        // The value is selectable by default; false turns selection off.
        boolean isEnableSetText = mTypeArray.getBoolean(R.styleable.leftCenterView_le_enable_setText, true);
        if (isEnableSetText){
            leftRightCenterTvValue.setTextIsSelectable(true);
        }else {
            leftRightCenterTvValue.setTextIsSelectable(false);
        }
        boolean isShowLine = mTypeArray.getBoolean(R.styleable.leftCenterView_lline, false);
        leftRightCenterTvLabel.setText(labelText);
        leftRightCenterTvValue.setText(lContent);
        if (isShowArrow){
            leftRightCenterImageRight.setVisibility(VISIBLE);
        }else {
            leftRightCenterImageRight.setVisibility(GONE);
        }
        if (isShowLine){
            leftRightCenterViewDivider.setVisibility(VISIBLE);
        }else {
            leftRightCenterViewDivider.setVisibility(GONE);
        }
        // The pixel unit matches getDimension above, so no second scaling happens. Example: 14sp
        // at a scale factor of 2 arrives as 28 and is set as 28 px.
        if (labelSize>-1) {
            leftRightCenterTvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize);
        }
        if (contentSize>-1){
            leftRightCenterTvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        }
        if (conetentColor!=-1){
            leftRightCenterTvValue.setTextColor(conetentColor);
        }
        mTypeArray.recycle();

    }

    private void setLeftRightTvLabel(String content, int textColor) {
        leftRightCenterTvLabel.setText(content);
        leftRightCenterTvLabel.setTextColor(textColor);
    }

    /**
     * Returns the value text trimmed of surrounding whitespace.
     */
    public String getTextViewContent() {
        return leftRightCenterTvValue.getText().toString().trim();
    }

    public void setSpannabelLeft(SpannableString str){
        leftRightCenterTvLabel.setText(str);
    }

    /**
     * Sets the value text and its color together; textColor is an ARGB int.
     */
    public void setLeftRightTvValue(String content, int textColor) {
        leftRightCenterTvValue.setText(content);
        leftRightCenterTvValue.setTextColor(textColor);
    }

    public void setTvValue(String content){
        leftRightCenterTvValue.setText(content);
    }

    public void setLeftTvValue(String content){
        leftRightCenterTvLabel.setText(content);
    }

}
