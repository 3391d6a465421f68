/*
 * Resolves font paths and typefaces by family; subclasses must implement the one-argument forms,
 * while the three-argument forms return null unless overridden.
 */
package app.lottie;

import android.graphics.Typeface;

public abstract class FontAssetDelegate {
    public abstract String getFontPath(String fontFamily);

    public abstract Typeface getTypeface(String fontFamily);

    public String getFontPath(String fontFamily, String fontStyle, String fontName) {
        return null;
    }
    public Typeface getTypeface(String fontFamily, String fontStyle, String fontName) {
        return null;
    }
}
