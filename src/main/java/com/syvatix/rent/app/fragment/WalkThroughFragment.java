/*
 * Runs the walkthrough as a ViewPager of four text pages plus an empty fifth one, with a group of
 * pictures for each text page behind it. ButterKnife binds the image fields in onCreateView and
 * unbinds them in onDestroyView. pageShadows and pageAnimators sort the pictures by page, so row i
 * of each table belongs to text page i. Every scroll event calls showPictures with the fractional
 * page position, and selecting the page past the last text calls finishWalkthrough.
 */
package com.syvatix.rent.app.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syvatix.rent.app.R;
import com.viewpagerindicator.UnderlinePageIndicator;

import unnamed.BusProvider;
import unnamed.WalkthroughFinishedEvent;

/**
 * First-launch walkthrough. Each text page has a group of pictures behind the pager that fades in
 * and slides with it. The last page is empty: settling on it ends the walkthrough with
 * WalkthroughFinishedEvent, once.
 */
public class WalkThroughFragment extends Fragment {
    /**
     * Its length sets the number of text pages; the adapter adds one empty page, and the page at
     * index PAGE_TEXTS.length is the one that ends the walkthrough.
     */
    public static final int[] PAGE_TEXTS = {
            R.string.walkthrough_page_1, R.string.walkthrough_page_2,
            R.string.walkthrough_page_3, R.string.walkthrough_page_4};

    public ViewPager viewPager;
    public ImageView imgBackgroundShadowP1F1;
    public ImageView imgBackgroundAnimatorP1F1;
    public ImageView imgBackgroundShadowP1F2;
    public ImageView imgBackgroundAnimatorP1F2;
    public ImageView imgBackgroundShadowP1F3;
    public ImageView imgBackgroundAnimatorP1F3;
    public ImageView imgBackgroundShadowP1F4;
    public ImageView imgBackgroundAnimatorP1F4;
    public ImageView imgBackgroundShadowP1F5;
    public ImageView imgBackgroundAnimatorP1F5;
    public ImageView imgBackgroundP2F1;
    public ImageView imgBackgroundShadowP2F2;
    public ImageView imgBackgroundAnimatorP2F2;
    public ImageView imgBackgroundShadowP2F3;
    public ImageView imgBackgroundAnimatorP2F3;
    public ImageView imgBackgroundAnimatorP2F4;
    public ImageView imgBackgroundShadowP3F1;
    public ImageView imgBackgroundAnimatorP3F1;
    public ImageView imgBackgroundAnimatorP3F2;
    public ImageView imgBackgroundAnimatorP3F3;
    public ImageView imgBackground4;
    public ImageView imgHouse;
    public ImageView imgHouse1;
    public ImageView imgHouse2;
    public ImageView imgHouse3;
    public UnderlinePageIndicator pagerIndicator;
    public ImageView[] imgBackgroundAnimatorP5s;

    public Unbinder unbinder;
    /**
     * Set by finishWalkthrough so the event is posted once, even if the last page is selected
     * again after swiping back.
     */
    public boolean finished = false;
    /** Pictures of each text page; the shadows stay in place, the animators slide. */
    public View[][] pageShadows;
    public View[][] pageAnimators;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_walkthrough, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Both tables need one row per text page in the same order, since showPictures walks them
        // with one index; the fourth animator row is the bound imgBackgroundAnimatorP5s array.
        pageShadows = new View[][]{
                {imgBackgroundShadowP1F1, imgBackgroundShadowP1F2, imgBackgroundShadowP1F3,
                        imgBackgroundShadowP1F4, imgBackgroundShadowP1F5, imgHouse},
                {imgBackgroundP2F1, imgBackgroundShadowP2F2, imgBackgroundShadowP2F3, imgHouse1},
                {imgBackgroundShadowP3F1, imgHouse2},
                {imgBackground4, imgHouse3}};
        pageAnimators = new View[][]{
                {imgBackgroundAnimatorP1F1, imgBackgroundAnimatorP1F2, imgBackgroundAnimatorP1F3,
                        imgBackgroundAnimatorP1F4, imgBackgroundAnimatorP1F5},
                {imgBackgroundAnimatorP2F2, imgBackgroundAnimatorP2F3, imgBackgroundAnimatorP2F4},
                {imgBackgroundAnimatorP3F1, imgBackgroundAnimatorP3F2, imgBackgroundAnimatorP3F3},
                imgBackgroundAnimatorP5s};

        viewPager.setAdapter(new WalkThroughPagerAdapter());
        pagerIndicator.setViewPager(viewPager);
        pagerIndicator.setSelectedColor(getResources().getColor(android.R.color.white));
        pagerIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position plus positionOffset is the fractional page; for example, halfway from
                // page 1 to page 2 gives 1.5.
                showPictures(position + positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                if (position == PAGE_TEXTS.length) {
                    finishWalkthrough();
                }
            }
        });
        // Before the first layout this shows page 0's pictures fully and hides the rest; the
        // pager's width is still 0 then, so nothing slides.
        showPictures(0);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /** Fades each page's pictures by its distance from the scroll position and slides the animators. */
    public final void showPictures(float scrollPosition) {
        // Each page of distance from the scroll position moves the animators by half the pager
        // width.
        int width = viewPager.getWidth();
        for (int page = 0; page < pageShadows.length; page++) {
            float distance = page - scrollPosition;
            // Alpha falls linearly to 0 one page away: at scroll 1.5, page 1 (distance -0.5) and
            // page 2 (distance 0.5) both get 0.5, while pages 0 and 3 get 0.
            float alpha = Math.max(0f, 1f - Math.abs(distance));
            for (View v : pageShadows[page]) {
                v.setAlpha(alpha);
            }
            for (View v : pageAnimators[page]) {
                v.setAlpha(alpha);
                // At scroll 1.5 with a width of 1080, page 1's animators move -270 px and page 2's
                // move +270 px, so the pictures of the page ahead come in from the right.
                v.setTranslationX(distance * width / 2f);
            }
        }
    }

    public final void finishWalkthrough() {
        if (finished) {
            return;
        }
        finished = true;
        BusProvider.getInstance().post(new WalkthroughFinishedEvent());
    }

    /** One page per text, then the empty page that ends the walkthrough. */
    public class WalkThroughPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The extra page has no text; selecting it ends the walkthrough.
            return PAGE_TEXTS.length + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key object that instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = new TextView(container.getContext());
            page.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            // 48 dp in pixels; at density 2 that is 96, which gives 48 px on each side and 96 px
            // below the text.
            int padding = (int) (48 * container.getResources().getDisplayMetrics().density);
            page.setPadding(padding / 2, 0, padding / 2, padding);
            page.setTextSize(20);
            page.setTextColor(container.getResources().getColor(android.R.color.white));
            // The last page stays an empty TextView so the pager has a page to swipe onto.
            if (position < PAGE_TEXTS.length) {
                page.setText(PAGE_TEXTS[position]);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
