package model;

/**
 * Gradient color stops: positions (0..1) and the color at each.
 */
public final class ColorStops {
    public final float[] positions;
    public final int[] colors;

    public ColorStops(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}
