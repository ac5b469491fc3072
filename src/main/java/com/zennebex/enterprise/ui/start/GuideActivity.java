/*
 * Shows a two-page image guide that is swiped by hand, with a button that leaves it for the login
 * screen. initView builds both pages from the same image layout, wraps them in a BannerViewAdapter
 * and attaches the adapter to the pager; the submit click starts LoginActivity and finishes this
 * screen.
 */
package com.zennebex.enterprise.ui.start;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennebex.enterprise.R;
import com.zennebex.enterprise.ui.base.BaseActivity;
import com.zennebex.widgetlibrary.bannerViewPager.BannerViewAdapter;
import com.zennebex.widgetlibrary.bannerViewPager.BannerViewPager;
import com.zennebex.widgetlibrary.bannerViewPager.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.guide)
    BannerViewPager guide;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void initView() {
        super.initView();

        // Inflating with the pager as parent but attachToRoot false gives the layout the pager's
        // layout params without adding it; only the img_ad view found inside is kept as the page.
        ImageView imgFirst = LayoutInflater.from(this).inflate(R.layout.item_ad_image, guide, false)
                .findViewById(R.id.img_ad);

        ImageView imgSecond = LayoutInflater.from(this).inflate(R.layout.item_ad_image, guide, false)
                .findViewById(R.id.img_ad);
        imgFirst.setImageResource(R.mipmap.guide_img_1);
        imgSecond.setImageResource(R.mipmap.guide_img_2);


        List<View> viewList = new ArrayList<>();
        viewList.add(imgFirst);
        viewList.add(imgSecond);


        // The click listener is empty, so tapping a page does nothing.
        BannerViewAdapter adapter = new BannerViewAdapter(viewList, new OnBannerClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        // Auto rolling is off, so the pages change only by swiping.
        guide.setAutoRolling(false);
        guide.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        LoginActivity.start(this);
        // Finishing removes the guide from the back stack, so pressing back from login does not
        // return here.
        this.finish();
    }
}
