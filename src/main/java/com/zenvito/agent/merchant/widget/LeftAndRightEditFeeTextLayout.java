/*
 * Label-and-input row inflated from layout_left_et_fee_right, set up from leftEtRightFeeView
 * attributes: the label, hint, input type, an optional DecimalDigitsInputFilter and a divider
 * toggle. A delete icon shows whenever the input holds text and clears the input when tapped.
 * Tapping the row focuses the input, moves the cursor to the end and shows the soft keyboard.
 * Callers read and write the value through getInputContent, setEtContent and getInputView.
 */
package com.zenvito.agent.merchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.agent.merchant.R;
import com.garvoza.jingling.network.common.Eleves;

public class LeftAndRightEditFeeTextLayout extends LinearLayout {

	 @BindView(R.id.left_right_et_tv_label)
	 TextView leftRightEtTvLabel;
	 @BindView(R.id.left_right_et_value)
	 EditText leftRightEtValue;
	 @BindView(R.id.left_right_et_divider)
	 View leftRightEtDivider;
	 @BindView(R.id.left_right_delete_icon)
	 ImageView leftRightDeleteIcon;

	public LeftAndRightEditFeeTextLayout(Context context) {
		super(context);
	}

	public LeftAndRightEditFeeTextLayout(final Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		// Inflating with this as the root attaches the children, so ButterKnife.bind through the
		// generated _ViewBinding searches the row's own hierarchy.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_left_et_fee_right,this);
		ButterKnife.bind(this, view);

		TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.leftEtRightFeeView);
		// Attributes are read by their position in the styleable array, so this code depends on
		// the order of that declaration.
		String label = array.getString(6);
		array.getString(1);
		String hint = array.getString(2);
		String input = array.getString(4);
		// The default of -1, used when the attribute is absent, means no digit filter is installed
		// below.
		Integer digits = array.getInteger(3, -1);
		String inputContent = array.getString(0);
		boolean underable = array.getBoolean(5, true);

		leftRightEtTvLabel.setText(label);
		leftRightEtValue.setHint(hint);

		// Only the values number and numberDecimal change the input type; any other value keeps
		// the EditText's own setting.
		if(!TextUtils.isEmpty(input) && "number".equals(input)){
			leftRightEtValue.setInputType(InputType.TYPE_CLASS_NUMBER);
		}else if(!TextUtils.isEmpty(input) && "numberDecimal".equals(input)){
			leftRightEtValue.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
		}

		if(underable) {
			leftRightEtDivider.setVisibility(View.VISIBLE);
		}else{
			leftRightEtDivider.setVisibility(View.GONE);
		}
		if(digits>-1){
			leftRightEtValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(digits)});
		}

		// This sets only the icon's starting visibility; the attribute's text is not put into the
		// input.
		if(!TextUtils.isEmpty(inputContent)){
			leftRightDeleteIcon.setVisibility(View.VISIBLE);
		}else{
			leftRightDeleteIcon.setVisibility(View.GONE);
		}

		leftRightEtValue.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Keeps the delete icon in step with the text, including changes made by
				// setEtContent or by the delete icon.
				if(!TextUtils.isEmpty(s.toString())){
					leftRightDeleteIcon.setVisibility(View.VISIBLE);
				}else{
					leftRightDeleteIcon.setVisibility(View.GONE);
				}
			}
		});

		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String inputString = leftRightEtValue.getText().toString();
				leftRightEtValue.setSelection(inputString.length());
				// Focusability is forced on before requestFocus, because requestFocus has no
				// effect on a view that cannot take focus.
				leftRightEtValue.setFocusable(true);
				leftRightEtValue.setFocusableInTouchMode(true);
				leftRightEtValue.requestFocus();
				onFocusChange(true);
			}
		});

		leftRightDeleteIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text triggers the watcher above, which then hides the icon.
				leftRightEtValue.setText("");
			}
		});

		// The array is recycled only after every attribute has been read, and must not be used
		// after this.
		array.recycle();
	}

	private void onFocusChange(final boolean isFocus) {
		// The keyboard call is posted 100 ms later on the handler from Eleves.getHandler(); false
		// hides the keyboard for the input's window instead.
		Eleves.getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) leftRightEtValue.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (isFocus) {
					imm.showSoftInput(leftRightEtValue, InputMethodManager.SHOW_FORCED);
				} else {
					imm.hideSoftInputFromWindow(leftRightEtValue.getWindowToken(), 0);
				}
			}
		}, 100);
	}

	private void setLeftRightTvLabel(String label, int textColor) {
		leftRightEtTvLabel.setText(label);
		leftRightEtTvLabel.setTextColor(textColor);
	}

	public void showDeleteButton(boolean show) {
		if(show) {
			leftRightDeleteIcon.setVisibility(View.VISIBLE);
		}else{
			leftRightDeleteIcon.setVisibility(View.GONE);
		}
	}

	public EditText getInputView(){
		return leftRightEtValue;
	}
	public String getInputContent() {
		// The value is trimmed, so leading and trailing spaces are dropped; getInputView gives the
		// raw text.
		return leftRightEtValue.getText().toString().trim();
	}

	public void setEtContent(String etContent){
		leftRightEtValue.setText(etContent);
	}
}
