/*
 * Shows a full-screen pager of zoomable house photos, with a "page/count" label and the current
 * photo's description. onCreate records a screen view with the analytics tracker, binds the views,
 * hides the action bar and parses the "Pictures" extra from JSON. A missing extra, a parse error
 * or an empty list returns early, and the pager is left without an adapter. Otherwise the adapter
 * gets the list, and a page-change listener sends each selected page through selectPage to
 * showPage. showPage(0) fills in the first photo's labels, because the pager reports no selection
 * for its initial page.
 */
package com.syvatix.rent.app;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.syvatix.rent.app.model.gson.tenant.houses.Picture;
import com.syvatix.rent.app.model.internal.PhotoViewPagerParams;
import com.syvatix.rent.app.widget.HackyViewPager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

import androidx.viewpager.widget.PagerAdapter;

public class TenantPhotoViewPagerActivity extends AppCompatActivity {

    public static String TAG = TenantPhotoViewPagerActivity.class.getSimpleName();

    /**
     * Starts empty and is replaced by the parsed list; the adapter, showPage and pageCount all
     * read this same list.
     */
    public List<Picture> pictures = new ArrayList<>();
    /**
     * Set only after the list is checked; formatPageLabel uses it as the denominator and returns
     * an empty label while it is 0.
     */
    public int pageCount;

    @BindView(R.id.view_pager) public HackyViewPager mViewPager;
    @BindView(R.id.textView_description) public TextView mDescription;
    @BindView(R.id.textView_pages) public TextView mPages;

    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Note: To record screen views, simply call the following methods when an activity's UI appears or changes.
        Tracker tracker = ((MainApplication) this.getApplication()).getTracker(MainApplication.TrackerName.APP_TRACKER);
        tracker.setScreenName("/search/detail/photos");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        setContentView(R.layout.activity_tenant_photo_view_pager);
        unbinder = ButterKnife.bind(this);

        getSupportActionBar().hide();

        String paramsString = getIntent().getStringExtra("Pictures");
        if (paramsString == null) {
            Log.e(TAG, "paramsString is null");
            return;
        } else {
            PhotoViewPagerParams params = null;
            try {
                params = new Gson().fromJson(paramsString, PhotoViewPagerParams.class);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, e.getMessage());
                return;
            }
            pictures = params.getPictures();

            // Returning here on an empty list keeps showPage(0) below from indexing past the end.
            if (pictures.size() == 0) {
                Log.e(TAG, "Pictures array is empty");
                return;
            }
        }

        PhotoPagerAdapter mPhotoPagerAdapter = new PhotoPagerAdapter(TenantPhotoViewPagerActivity.this, mViewPager, pictures);
        mViewPager.setAdapter(mPhotoPagerAdapter);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) { }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                selectPage(TenantPhotoViewPagerActivity.this, position);
            }
        });

        pageCount = pictures.size();

        showPage(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the three bound view fields; a second unbind would throw, and onDestroy runs once
        // per activity instance.
        unbinder.unbind();
    }

    public final void showPage(int page) {
        // The pager counts from zero and the label counts from one, so page 2 of 5 shows as 3/5.
        int pageInOneBasedNumber = page + 1;
        mPages.setText(formatPageLabel(pageInOneBasedNumber, pageCount));

        String description = "";
        // Clearing first means a photo without a description does not keep the previous photo's
        // text.
        mDescription.setText("");

        Picture picture = pictures.get(page);
        description = picture.getDescription();
        if (description != null && description.length() > 0) {
            mDescription.setText(description);
        }
    }

    /**
     * Returns "n/count" only when count is positive and n does not exceed it, and an empty string
     * otherwise. For example, (3, 5) gives 3/5, while (6, 5) or any n with a count of 0 gives an
     * empty label.
     */
    public final String formatPageLabel(int pageInOneBasedNumber, int count) {
        String pageLabel = "";
        if (count > 0 && pageInOneBasedNumber <= count) {
            String pageNumberString = String.valueOf(pageInOneBasedNumber);
            String countString = String.valueOf(count);
            pageLabel = pageNumberString + "/" + countString;
        }
        return pageLabel;
    }

    public static class PhotoPagerAdapter extends PagerAdapter {

        public Context context;
        public List<Picture> pictures;

        public PhotoPagerAdapter(Context context, HackyViewPager gallery, List<Picture> pictures) {
            this.context = context;
            this.pictures = pictures;
        }

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView view = new PhotoView(container.getContext());
            // Picasso loads the URL into the new view asynchronously, and the view is added to
            // fill the container. The view itself is the page object returned to the pager.
            Picasso.with(context).load(pictures.get(position).getURL()).into(view);
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches by identity because instantiateItem returns the page view itself as the key
            // object.
            return view == object;
        }
    }

    public static void selectPage(TenantPhotoViewPagerActivity activity, int page) {
        activity.showPage(page);
    }
}
