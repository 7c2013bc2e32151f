/*
 * Routes typeface creation to a factory chosen once by API level at class load. Created typefaces
 * go into a 16-entry memory cache keyed by package name, resource id and style. The two
 * resource-creation methods store non-null results under createKey, and findFromCache looks them
 * up with the same key. Family entries are fetched through FontFetcher when they are provider
 * entries, and otherwise are built from font files by the factory.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

public class TypefaceCompat {
  /**
   * Assigned once in the static block; every creation path delegates to it.
   */
  public static TypefaceFactory impl;
  /**
   * Built with 16 as its size argument and shared by all callers through the static field.
   */
  public static final MemoryCache<String, Typeface> typefaceCache;

  // Pick the typeface implementation matching the running API level
  static
  {
    if (Build.VERSION.SDK_INT >= 28) {
      impl = new TypefaceFactoryApi28();
    } else if (Build.VERSION.SDK_INT >= 26) {
      impl = new TypefaceFactoryApi26();
    } else if ((Build.VERSION.SDK_INT >= 24) && (TypefaceFactoryApi24.isSupported())) {
      impl = new TypefaceFactoryApi24();
    } else if (Build.VERSION.SDK_INT >= 21) {
      impl = new TypefaceFactoryApi21();
    } else
      impl = new TypefaceFactory();
    typefaceCache = new MemoryCache<>(16);
  }

  // Cache key: "<package>-<resource id>-<style>"
  public static String createKey(Resources resources, int resId, int style)
  {
    // For example, package "app", id 7 and style 0 give "app-7-0", so the same id with a different
    // style is a separate entry.
    return resources.getResourcePackageName(resId) + "-" + resId + "-" + style;
  }

  public static Typeface createFromResourcesFontFile(Context context, Resources resources, int resId, String path, int style)
  {
    Typeface typeface = impl.createFromFontFile(context, resources, resId, path, style);
    // A null result is returned without being cached, so a later lookup misses and the file is
    // tried again.
    if (typeface != null) {
      String key = createKey(resources, resId, style);
      typefaceCache.put(key, typeface);
    }

    return typeface;

  }

  public static Typeface createFromResourcesFamilyXml(Context context, FontFamilyParser.FamilyEntry entry, Resources resources, int resId, int style, FontResources.FontCallback callback, Handler handler, boolean fromLayout)
  {
    Typeface typeface;
    if ((entry instanceof FontFamilyParser.ProviderEntry)) {
      FontFamilyParser.ProviderEntry providerEntry = (FontFamilyParser.ProviderEntry)entry;
      // From a layout, the call blocks only when the fetch strategy is 0, and the entry's timeout
      // is used. Otherwise it blocks only when there is no callback, and the timeout is -1.
      boolean isBlocking = fromLayout ? providerEntry.getFetchStrategy() == 0 : callback == null;
      int timeout = fromLayout ? providerEntry.getTimeout() : -1;
      typeface = FontFetcher.getFont(context, providerEntry.getRequest(), callback, handler, isBlocking, timeout, style);
    }
    else {
      // Any non-provider entry is cast to FontFilesEntry. The callback, if present, gets the
      // typeface or failure code -3.
      typeface = impl.createFromFontFilesEntry(context, (FontFamilyParser.FontFilesEntry)entry, resources, style);
      if (callback != null) {
        if (typeface != null) callback.notifyLoaded(typeface, handler);
        else
          callback.notifyFailed(-3, handler);
      }
    }
    // Results from both branches are cached under the same key that findFromCache builds.
    if (typeface != null) {
      String key = createKey(resources, resId, style);
      typefaceCache.put(key, typeface);
    }

    return typeface;
  }

  public static Typeface duplicateTypeface(Context context, Typeface family, int style)
  {
    if (context == null) throw new IllegalArgumentException("Context cannot be null");
    // Below API 21, the family's own font files are tried first, and Typeface.create is the
    // fallback when none are found.
    if (Build.VERSION.SDK_INT < 21) {
      Typeface typeface = findBestFontFromFamily(context, family, style);
      if (typeface != null) return typeface;
    }

    return Typeface.create(family, style);
  }

  public static Typeface findBestFontFromFamily(Context context, Typeface typeface, int style) {
    FontFamilyParser.FontFilesEntry entry = impl.findFontFilesEntry(typeface);
    // Returns null when the factory finds no files for this typeface.
    if (entry == null) {
      return null;
    }
    return impl.createFromFontFilesEntry(context, entry, context.getResources(), style);
  }

  public static Typeface findFromCache(Resources resources, int resId, int style) {
    return (Typeface)typefaceCache.get(createKey(resources, resId, style));
  }

  public static Typeface createFromFontFamilyFilesResourceEntry(Context context, CancellationSignal cancellationSignal, FontFetcher.FontFile[] fonts, int style)
  {
    // A direct pass-through to the chosen factory, without caching.
    return impl.createFromFontFiles(context, cancellationSignal, fonts, style);
  }
}
