/*
 * Map cluster with a fixed centre: items are added to or removed from a list, and getPosition
 * always returns the centre given at construction.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StaticCluster<T extends MapMarkerInfo>
  implements Cluster<T>
{
  public final LatLng mCenter;
  public final List<T> mItems = new ArrayList();
  
  public StaticCluster(LatLng paramLatLng)
  {
    mCenter = paramLatLng;
  }
  
  public boolean addItem(T paramT)
  {
    return mItems.add(paramT);
  }
  
  /**
   * Two clusters are equal when their centres match and their item lists hold equal items in the
   * same order; hashCode sums the same two hashes, so equal clusters hash alike.
   */
  @Override
  public boolean equals(Object paramObject)
  {
    if (!(paramObject instanceof StaticCluster)) {
      return false;
    }
    StaticCluster localStaticCluster = (StaticCluster)paramObject;
    return (localStaticCluster.mCenter.equals(mCenter)) && (localStaticCluster.mItems.equals(mItems));
  }
  
  @Override
  public LatLng getPosition()
  {
    return mCenter;
  }
  
  @Override
  public int hashCode()
  {
    return mCenter.hashCode() + mItems.hashCode();
  }
  
  public boolean removeItem(T paramT)
  {
    return mItems.remove(paramT);
  }
  
  @Override
  public int getSize()
  {
    return mItems.size();
  }
  
  @Override
  public String toString()
  {
    return "StaticCluster{mCenter=" + mCenter + ", mItems.size=" + mItems.size() + '}';
  }
  
  /**
   * Returns the internal list itself, so changes made through it show up in getSize, equals and
   * hashCode.
   */
  @Override
  public Collection<T> getItems()
  {
    return mItems;
  }
}
