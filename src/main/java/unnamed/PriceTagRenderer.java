package unnamed;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Draws each house on the rental map as a tag with its monthly rent, in the same currency format
 * as the house list (12000 shows as NT$12,000). Groups keep the default count bubble.
 */
public class PriceTagRenderer extends DefaultClusterRenderer<HouseClusterItem> {
    public final IconGenerator mIconGenerator;
    public final NumberFormat mPriceFormat;

    public PriceTagRenderer(Context context, GoogleMap map, ClusterManager<HouseClusterItem> clusterManager) {
        super(context, map, clusterManager);
        mIconGenerator = new IconGenerator(context);
        mIconGenerator.setStyle(IconGenerator.STYLE_GREEN);
        mPriceFormat = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
        mPriceFormat.setMaximumFractionDigits(0);
    }

    @Override
    protected void onBeforeClusterItemRendered(HouseClusterItem item, MarkerOptions markerOptions) {
        String price = mPriceFormat.format(item.getHouse().getPriceRental());
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon(price)))
                .title(item.getTitle())
                .snippet(item.getSnippet());
    }
}
