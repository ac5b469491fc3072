/*
 * A tab-bar item that inflates an icon, a title and a count badge. It also carries the class it
 * stands for and an optional Fragment instance set by the host. setup must run before getClx or
 * getTag return non-null values. getTag returns that class's name instead of the View tag.
 */
package com.zennebex.widgetlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class NavigationButton extends FrameLayout {
    private Class<?> clx;
    private Fragment fragment = null;
    private String tag;
    private android.widget.TextView title;
    private ImageView icon;
    private TextView dot;

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_nav_view, this, true);

        icon = findViewById(R.id.nav_iv_icon);
        title = findViewById(R.id.nav_tv_title);
        dot = findViewById(R.id.nav_tv_dot);
    }

    public NavigationButton(Context context) {
        super(context);
        initView();
    }

    public NavigationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NavigationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * clx must be non-null, since its name becomes the tag. Call this once after construction.
     */
    public void setup(int iconRes, int titleRes, Class<?> clx) {
        icon.setImageResource(iconRes);
        title.setText(titleRes);
        this.clx = clx;
        tag = clx.getName();
    }

    /**
     * For example, 0 or a negative count hides the badge, 5 shows "5", and 150 shows "99+".
     */
    public void setDotCount(int count) {
        dot.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        dot.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    public Class<?> getClx() {
        return clx;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This overrides View.getTag. Values set with setTag are never returned, and it is null until
     * setup runs.
     */
    @Override
    public String getTag() {
        return tag;
    }

    /**
     * The selected state is passed to the icon and title so their state-dependent drawables and
     * colors follow the button.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        icon.setSelected(selected);
        title.setSelected(selected);
    }
}
