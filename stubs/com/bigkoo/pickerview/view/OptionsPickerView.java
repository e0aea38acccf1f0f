/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (the library is not
 * served here). A dialog at the bottom of the screen with a title bar (取消 / title / 确定) and one to
 * three wheels (android.widget.NumberPicker). setPicker links the wheels: the second shows the list
 * that belongs to the first wheel's item, the third the list of the first two. setNPicker gives each
 * wheel its own fixed list. 确定 hands the chosen indexes to the OnOptionsSelectListener; scrolling a
 * wheel reports them to the OnOptionsSelectChangeListener. An item is shown by its
 * IPickerViewData text, otherwise by toString().
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {

    private final PickerOptions mPickerOptions;

    /** true after setPicker (linked wheels), false after setNPicker (independent wheels). */
    private boolean mLinkage;
    private List<T> mOptions1Items;
    private List<? extends List<T>> mOptions2Items;
    private List<? extends List<? extends List<T>>> mOptions3Items;
    private List<T> mNoLinkOptions2Items;
    private List<T> mNoLinkOptions3Items;

    /** Positions as asked for; they are fitted to the lists whenever they are shown or reported. */
    private int mOption1;
    private int mOption2;
    private int mOption3;

    private Dialog mDialog;
    private final NumberPicker[] mWheels = new NumberPicker[3];

    public OptionsPickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        mOption1 = pickerOptions.option1;
        mOption2 = pickerOptions.option2;
        mOption3 = pickerOptions.option3;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items) {
        mLinkage = true;
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        refreshWheels();
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        mLinkage = false;
        mOptions1Items = options1Items;
        mNoLinkOptions2Items = options2Items;
        mNoLinkOptions3Items = options3Items;
        refreshWheels();
    }

    public void setSelectOptions(int option1, int option2) {
        mOption1 = option1;
        mOption2 = option2;
        refreshWheels();
    }

    public void show() {
        if (mDialog == null) {
            mDialog = createDialog(mPickerOptions.context);
        }
        refreshWheels();
        mDialog.show();
    }

    // ---------------------------------------------------------------------------------------

    private List<?> column2(int option1) {
        if (!mLinkage) {
            return mNoLinkOptions2Items;
        }
        if (mOptions2Items == null) {
            return null;
        }
        return option1 < mOptions2Items.size() ? mOptions2Items.get(option1) : null;
    }

    private List<?> column3(int option1, int option2) {
        if (!mLinkage) {
            return mNoLinkOptions3Items;
        }
        if (mOptions3Items == null) {
            return null;
        }
        List<? extends List<T>> perOption1 = option1 < mOptions3Items.size() ? mOptions3Items.get(option1) : null;
        return perOption1 != null && option2 < perOption1.size() ? perOption1.get(option2) : null;
    }

    private static int fit(int option, List<?> items) {
        if (items == null || items.isEmpty() || option < 0) {
            return 0;
        }
        return Math.min(option, items.size() - 1);
    }

    /** The current positions fitted to the lists: what the wheels show and the listeners get. */
    private int[] currentOptions() {
        int option1 = fit(mOption1, mOptions1Items);
        int option2 = fit(mOption2, column2(option1));
        int option3 = fit(mOption3, column3(option1, option2));
        return new int[]{option1, option2, option3};
    }

    private void refreshWheels() {
        if (mDialog == null) {
            return;
        }
        int[] options = currentOptions();
        boolean secondUsed = mLinkage ? mOptions2Items != null : mNoLinkOptions2Items != null;
        boolean thirdUsed = mLinkage ? mOptions3Items != null : mNoLinkOptions3Items != null;
        fillWheel(mWheels[0], true, mOptions1Items, options[0]);
        fillWheel(mWheels[1], secondUsed, column2(options[0]), options[1]);
        fillWheel(mWheels[2], thirdUsed, column3(options[0], options[1]), options[2]);
    }

    private static void fillWheel(NumberPicker wheel, boolean used, List<?> items, int selected) {
        if (!used) {
            wheel.setVisibility(View.GONE);
            return;
        }
        wheel.setVisibility(View.VISIBLE);
        int size = items == null ? 0 : items.size();
        // An empty list still shows one blank row, so the wheel keeps its place.
        String[] texts = new String[Math.max(1, size)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            texts[i] = textOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(selected);
        wheel.setWrapSelectorWheel(false);
    }

    /**
     * Android-PickerView's wheel shows a null item as an empty string and pads an Integer below 10
     * with a leading zero, but this method gives "null" for null and plain digits for numbers, so
     * 5 shows as "5", not "05".
     */
    private static String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    private void onWheelChanged(int index, int value) {
        if (index == 0) {
            mOption1 = value;
            if (mLinkage && mPickerOptions.isRestoreItem) {
                mOption2 = 0;
                mOption3 = 0;
            }
        } else if (index == 1) {
            mOption2 = value;
            if (mLinkage && mPickerOptions.isRestoreItem) {
                mOption3 = 0;
            }
        } else {
            mOption3 = value;
        }
        if (mLinkage) {
            refreshWheels();
        }
        if (mPickerOptions.optionsSelectChangeListener != null) {
            int[] options = currentOptions();
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(options[0], options[1], options[2]);
        }
    }

    private Dialog createDialog(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(0xFFF5F5F5);

        TextView cancel = new TextView(context);
        // The button texts are fixed here, while the library reads them from its string resources,
        // which setCancelText and setSubmitText can replace.
        cancel.setText("取消");
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setTextColor(mPickerOptions.textColorCancel);
        cancel.setPadding(padding, padding / 2, padding, padding / 2);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        TextView title = new TextView(context);
        title.setText(mPickerOptions.textContentTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // The title is always black here, while the library uses the colour set through
        // setTitleColor.
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);

        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        submit.setTextColor(mPickerOptions.textColorConfirm);
        submit.setPadding(padding, padding / 2, padding, padding / 2);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mPickerOptions.optionsSelectListener != null) {
                    int[] options = currentOptions();
                    mPickerOptions.optionsSelectListener.onOptionsSelect(options[0], options[1], options[2], null);
                }
            }
        });

        titleBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(mPickerOptions.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setPadding(0, padding / 2, 0, padding / 2);
        for (int i = 0; i < mWheels.length; i++) {
            final int index = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // The library applies the content size and centre colour on every Android version and
            // colours only the selected item. NumberPicker accepts them only from Android 10 (API
            // 29), so earlier devices show its default look, and on newer ones every row takes
            // textColorCenter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        mPickerOptions.textSizeContent, context.getResources().getDisplayMetrics()));
                wheel.setTextColor(mPickerOptions.textColorCenter);
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onWheelChanged(index, newVal);
                }
            });
            mWheels[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
