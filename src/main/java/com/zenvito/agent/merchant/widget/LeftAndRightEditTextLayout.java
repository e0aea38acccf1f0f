/*
 * Builds a form row with a label, an optional required-mark star, an EditText, an optional right
 * image button, a clear icon and a divider, all inflated from one layout and set up from the
 * leftEtRightView attributes in the two-argument constructor. The constructor installs input
 * filters and the input type, sets which optional parts are visible, and then wires three
 * listeners. The clear icon empties the field, a text watcher keeps that icon shown only while
 * there is text, and a tap anywhere on the row focuses the field and asks for the soft keyboard a
 * little later. Callers read the trimmed text through getInputContent or reach the EditText
 * through getInputView.
 */
package com.zenvito.agent.merchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.agent.merchant.R;
import com.garvoza.jingling.network.common.Eleves;

public class LeftAndRightEditTextLayout extends LinearLayout {
    @BindView(R.id.left_et_right_layout)
    ConstraintLayout leftEtRightLayout;
    @BindView(R.id.left_right_et_tv_label)
    TextView leftRightEtTvLabel;
    @BindView(R.id.left_right_et_value)
    EditText leftRightEtValue;
    @BindView(R.id.left_right_et_image_right)
    ImageButton leftRightEtImageRight;
    @BindView(R.id.left_right_et_divider)
    View leftRightEtDivider;
    /**
     * Clear icon. Its first visibility comes from the rightIcon attribute; after that the text
     * watcher sets it from whether the field holds text.
     */
    @BindView(R.id.left_right_delete_icon)
    ImageView leftRightDeleteIcon;
    @BindView(R.id.left_right_et_tv_label_star)
    TextView tvStar;
    public LeftAndRightEditTextLayout(Context context) {
        super(context);
    }

    /**
     * The layout is inflated into this view and bound before any attribute is applied, because
     * every step below writes to a bound child. The TypedArray is recycled only after its last
     * read.
     */
    public LeftAndRightEditTextLayout(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_left_et_right,this);
        ButterKnife.bind(this,view);
        TypedArray mTypeArray = context.obtainStyledAttributes(attrs, R.styleable.leftEtRightView);
        String leftLabel = mTypeArray.getString(R.styleable.leftEtRightView_leftLebal);
        String rightImgSrc = mTypeArray.getString(R.styleable.leftEtRightView_rightImg);
        String hint = mTypeArray.getString(R.styleable.leftEtRightView_leftHint);
        String contentType = mTypeArray.getString(R.styleable.leftEtRightView_contentType);
        String rightIcon = mTypeArray.getString(R.styleable.leftEtRightView_rightIcon);
        // -1 means not set for both numbers; any value from 0 up turns on the matching filter.
        Integer mDecimalDigits = mTypeArray.getInteger(R.styleable.leftEtRightView_decimalDigits, -1);
        Integer mMaxLength = mTypeArray.getInteger(R.styleable.leftEtRightView_maxLength, -1);
        boolean leftStar = mTypeArray.getBoolean(R.styleable.leftEtRightView_leftStar,false);
        if (mDecimalDigits > -1) {
            leftRightEtValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(mDecimalDigits)});
        }
        // setFilters replaces the whole array, so when a maximum length is given, the
        // decimal-digits filter from the step above is built again next to the length filter.
        // Example: decimalDigits 2 and maxLength 8 give both filters, while maxLength 8 alone
        // gives only the length filter.
        if (mMaxLength > -1) {
            leftRightEtValue.setFilters(mDecimalDigits > -1
                    ? new InputFilter[]{new DecimalDigitsInputFilter(mDecimalDigits), new InputFilter.LengthFilter(mMaxLength)}
                    : new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        }
        boolean isShowLine = mTypeArray.getBoolean(R.styleable.leftEtRightView_lineShow, true);
        leftRightEtTvLabel.setText(leftLabel);
        leftRightEtValue.setHint(hint);
        // Only whether rightImg is present is used here; the string itself is never applied as an
        // image.
        if (TextUtils.isEmpty(rightImgSrc)){
            leftRightEtImageRight.setVisibility(GONE);
        }else {
            leftRightEtImageRight.setVisibility(VISIBLE);
        }
        // Only the exact values number and numberDecimal change the input type. Any other value,
        // or no attribute, keeps the type from the layout.
        if (!TextUtils.isEmpty(contentType) && "number".equals(contentType)){
            leftRightEtValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else if (!TextUtils.isEmpty(contentType) && "numberDecimal".equals(contentType)){
            leftRightEtValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        if (isShowLine){
            leftRightEtDivider.setVisibility(VISIBLE);
        }else {
            leftRightEtDivider.setVisibility(GONE);
        }
        // The rightIcon attribute sets only the starting state of the clear icon; the watcher
        // below takes over at the first text change.
        if (!TextUtils.isEmpty(rightIcon)){
            leftRightDeleteIcon.setVisibility(VISIBLE);
        }else {
            leftRightDeleteIcon.setVisibility(GONE);
        }
        if (leftStar){
            tvStar.setVisibility(VISIBLE);
        }else {
            tvStar.setVisibility(GONE);
        }

        // Clearing the text also fires the watcher, which then hides this icon.
        leftRightDeleteIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                leftRightEtValue.setText("");
            }
        });
        leftRightEtValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text hides the clear icon and any character shows it, so text set through
                // setEtContent updates the icon too.
                if (TextUtils.isEmpty(editable.toString())) {
                    leftRightDeleteIcon.setVisibility(GONE);
                } else {
                    leftRightDeleteIcon.setVisibility(VISIBLE);
                }
            }
        });
        // A tap anywhere on the row puts the cursor after the last character, focuses the field
        // and then requests the keyboard.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = leftRightEtValue.getText().toString();
                leftRightEtValue.setSelection(content.length());
                leftRightEtValue.setFocusable(true);
                leftRightEtValue.requestFocus();
                onFocusChange(true);
            }
        });

        mTypeArray.recycle();
    }

    /**
     * @param hasFocus EditText获取焦点
     */
    private void onFocusChange(final boolean hasFocus) {
        // The keyboard call is posted to run 100 ms later on the handler from Eleves.getHandler().
        // True shows the soft input for the EditText; false hides it using the EditText's window
        // token.
        final boolean isFocus = hasFocus;
        Eleves.getHandler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) (leftRightEtValue.getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
                if (isFocus) {
                    imm.showSoftInput(leftRightEtValue, InputMethodManager.SHOW_FORCED);
                } else {
                    imm.hideSoftInputFromWindow(leftRightEtValue.getWindowToken(), 0);
                }
            }
        }, 100);
    }

    /**
     * Lets callers override the clear icon's visibility; the next text change sets it again from
     * the text.
     */
    public void showDeleteButton(boolean isShow) {
        if (isShow) {
            leftRightDeleteIcon.setVisibility(VISIBLE);
        } else {
            leftRightDeleteIcon.setVisibility(GONE);
        }
    }

    public EditText getInputView() {
        return leftRightEtValue;
    }

    /**
     * Surrounding whitespace is trimmed, so a field holding only spaces returns an empty string.
     */
    public String getInputContent() {
        return leftRightEtValue.getText().toString().trim();
    }

    /**
     * Setting text fires the text watcher, so the clear icon follows the new content.
     */
    public void setEtContent(String str) {
        leftRightEtValue.setText(str);
    }

    private void setLeftRightTvLabel(String content, int textColor) {
        leftRightEtTvLabel.setText(content);
        leftRightEtTvLabel.setTextColor(textColor);
    }

    /**
     * The right image button is hidden unless rightImg was set, so this listener gets clicks only
     * in that case.
     */
    public void setOnRightIconClickListener(OnClickListener listener) {
        leftRightEtImageRight.setOnClickListener(listener);
    }

}
