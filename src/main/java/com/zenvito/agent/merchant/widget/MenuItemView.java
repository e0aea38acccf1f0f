/*
 * A reusable menu row that inflates its own layout into itself and binds the child views with
 * ButterKnife. It then reads the icon, label, hint, optional button text and divider flag from the
 * XML attributes and applies them once, in the constructor. Nothing changes the row after
 * construction except direct access to the bound fields.
 */
package com.zenvito.agent.merchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvito.agent.merchant.R;

/**
 * 菜单行：左图标、标题、右侧提示文字和箭头，底部分割线；可选一个功能按钮。
 * The texts and icon come from the layout attributes (styleable MenuItemView).
 */
public class MenuItemView extends FrameLayout {

    @BindView(R.id.menuImage)
    ImageView menuImage;
    @BindView(R.id.rightArrow)
    ImageView rightArrow;
    @BindView(R.id.menuText)
    TextView menuText;
    @BindView(R.id.labelHint)
    TextView labelHintText;
    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;
    @BindView(R.id.function)
    Button function;
    @BindView(R.id.menu_divider)
    View menu_divider;

    public MenuItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the row layout as a child, so the returned view
        // is this FrameLayout itself and binding searches it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_menu_item_view, this);
        ButterKnife.bind(this, view);
        // All values are copied into locals before recycle, since a recycled TypedArray must not
        // be read again.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MenuItemView);
        // 0 means no icon attribute was given, and the image is then hidden.
        int icon = typedArray.getResourceId(R.styleable.MenuItemView_menuIcon, 0);
        String label = typedArray.getString(R.styleable.MenuItemView_menuLabel);
        String hint = typedArray.getString(R.styleable.MenuItemView_menuHint);
        String button = typedArray.getString(R.styleable.MenuItemView_menuButton);
        // The divider shows unless menuLine is set to false.
        boolean showLine = typedArray.getBoolean(R.styleable.MenuItemView_menuLine, true);
        typedArray.recycle();

        if (icon != 0) {
            menuImage.setImageResource(icon);
        } else {
            menuImage.setVisibility(GONE);
        }
        menuText.setText(label);
        labelHintText.setText(hint);
        // With a button text the row shows the button in place of the arrow.
        if (TextUtils.isEmpty(button)) {
            function.setVisibility(GONE);
        } else {
            function.setText(button);
            rightArrow.setVisibility(GONE);
        }
        menu_divider.setVisibility(showLine ? VISIBLE : GONE);
    }
}
