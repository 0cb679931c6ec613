/*
 * Adds font family names to recorded text drawing: for a TextView, encode takes the paint's
 * Typeface, collects the names mapped to its hash code in a caller-supplied map plus a name found
 * in React Native's asset font registry, and writes any result as a fontFamilies stream. A single
 * shared instance holds that map, a cache of React Native hits, and a reflective reader of the
 * registry set up once in the constructor.
 */
package com.bravemex.core.encoders;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.bravemex.core.graphics.FlatOperationType;
import com.bravemex.core.graphics.ViewBinaryEncoder;
import com.bravemex.core.util.ReflectionUtils;
import com.bravemex.core.util.logging.Logger;
import com.bravemex.core.util.logging.TaggedLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DrawOperationFontEncoder {
    /**
     * Built by the first getInstance call; later calls get this same object, and their map
     * argument is ignored.
     */
    private static DrawOperationFontEncoder instance;

    private final Map<Integer, Set<String>> fontFamiliesByHash;

    /**
     * Only hits are cached, so a hash with no React Native match is scanned for again on every
     * call.
     */
    private final Map<Integer, String> fontFamilyCache = new HashMap<>();

    private final RNFontManager fontManager;

    private final Logger logger = new TaggedLogger("shim-canvas");

    private DrawOperationFontEncoder(Map<Integer, Set<String>> fontFamiliesByHash) {
        this.fontFamiliesByHash = fontFamiliesByHash;
        this.fontManager = new RNFontManager();
    }

    public static DrawOperationFontEncoder getInstance(Map<Integer, Set<String>> fontFamiliesByHash) {
        if (instance == null) {
            instance = new DrawOperationFontEncoder(fontFamiliesByHash);
        }

        return instance;
    }

    /**
     * A null map or a view other than TextView writes nothing, and an empty name list is never
     * written.
     */
    public void encode(ViewBinaryEncoder recording, View view, Paint paint) {
        if (view instanceof TextView && fontFamiliesByHash != null) {
            final List<String> fontFamilies = getFontFamiliesFromLRCoreMap(paint.getTypeface());
            if(!fontFamilies.isEmpty()) {
                recording.buildStream(
                        FlatOperationType.fontFamilies,
                        fontFamilies
                );
            }
        }
    }

    /**
     * Mapped names come first, then at most one React Native name. Example: typeface hash 42, map
     * entry 42 → {"A"}, an empty cache and family "B" holding a typeface with hash 42 give ["A",
     * "B"] and cache 42 → "B", so the next call skips the scan.
     */
    public List<String> getFontFamiliesFromLRCoreMap(Typeface typeface) {
        final List<String> fontFamilies = new ArrayList<>();
        if (typeface == null) {
            return fontFamilies;
        }
        final int key = typeface.hashCode();

        // fonts are matched by the Typeface hash code
        final Set<String> fonts = fontFamiliesByHash.get(key);
        if (fonts != null) {
            fontFamilies.addAll(fonts);
        }

        // check the cache, then the asset fonts loaded by React Native
        final String fontFamily = fontFamilyCache.get(key);
        if (fontFamily != null) {
            fontFamilies.add(fontFamily);
        } else {
            final String assetFont = fontManager.findFontFamilyName(key);
            if (assetFont != null) {
                logger.info(String.format("Found font %s", assetFont));
                fontFamilyCache.put(key, assetFont);
                fontFamilies.add(assetFont);
            }
        }

        return fontFamilies;
    }

    /**
     * fontCache is React Native's map from family name to family object, and
     * assetTypefaceArrayField reads each family's sparse array of typefaces; if either stays null,
     * every lookup returns null.
     */
    private static class RNFontManager {
        private Map<String, Object> fontCache = null;
        private Field assetTypefaceArrayField = null;
        private final Logger logger = new TaggedLogger("asset-manager");

        RNFontManager() {
            boolean reactNativeFound = false;
            try {
                final Class<?> clazz = ReflectionUtils.getClass("com.facebook.react.views.text.ReactFontManager");
                reactNativeFound = true;
                final Method instanceMethod = clazz.getMethod("getInstance");
                final Object instance = instanceMethod.invoke(null);

                final Field mFontCache = clazz.getDeclaredField("mFontCache");
                mFontCache.setAccessible(true);
                // Field.get returns the singleton's own map, so families React Native loads later
                // are seen by later scans.
                this.fontCache = (Map<String, Object>)mFontCache.get(instance);

                final Class<?> underlying = ReflectionUtils.getClass("com.facebook.react.views.text.ReactFontManager$AssetFontFamily");
                assetTypefaceArrayField = underlying.getDeclaredField("mTypefaceSparseArray");
                assetTypefaceArrayField.setAccessible(true);
            } catch (Throwable t) {
                // without React Native the class lookup fails; only failures after it are reported
                if (reactNativeFound) {
                    logger.error("Failed to detect React Native asset fonts", t);
                }
            }
        }

        /**
         * Returns the key of the first family holding a typeface whose hash equals hashCode,
         * checking every entry in each family's sparse array.
         */
        String findFontFamilyName(int hashCode) {
            if (fontCache == null || assetTypefaceArrayField == null) {
                return null;
            }

            try {
                for (Map.Entry<String, Object> entry : fontCache.entrySet()) {
                    final String key = entry.getKey();
                    final Object family = entry.getValue();

                    final SparseArray<Typeface> fontFaces = (SparseArray<Typeface>)assetTypefaceArrayField.get(family);

                    if (fontFaces != null) {
                        for (int i = 0; i < fontFaces.size(); ++i) {
                            final Typeface face = fontFaces.valueAt(i);

                            if (face != null && face.hashCode() == hashCode) {
                                return key;
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                logger.error("Failed to detect React Native asset fonts", t);
                // Clearing both fields makes every later call return null at once instead of
                // failing again.
                fontCache = null;
                assetTypefaceArrayField = null;
            }

            return null;
        }
    }
}
