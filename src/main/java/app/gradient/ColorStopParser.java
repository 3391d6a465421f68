/*
 * Reads a JSON list of numbers into ColorStops. The numbers come in groups of four per color stop
 * (position, then red, green and blue, each scaled from 0..1 to 0..255), followed by optional
 * pairs of alpha position and alpha value. When alpha pairs are present, the color positions and
 * alpha positions are merged into one sorted list. Each merged position then takes its RGB from
 * the color stops and its alpha from the alpha stops, interpolating where it falls between stops.
 * The mode field holds the stop count, and parse can overwrite it, so one parser instance carries
 * that count into later calls.
 */
package app.gradient;

import app.core.ColorMath;

import android.graphics.Color;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import utils.MathUtils;

import model.ColorStops;

import parser.ValueParser;

public final class ColorStopParser implements ValueParser<ColorStops> {
    /**
     * Number of color stops to read; -1 makes parse set it to the value count divided by four and
     * keep that value.
     */
    public int mode;

    public ColorStopParser(int mode) {
        this.mode = mode;
    }

    @Override
    public ColorStops parse(JsonReader reader, float scale) throws IOException {
        boolean arrayStarted;
        List<Float> array = new ArrayList<>();
        // The numbers are accepted with or without their own array; without BEGIN_ARRAY they are
        // read from the current container until hasNext is false.
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            arrayStarted = true;
        } else {
            arrayStarted = false;
        }
        if (arrayStarted) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            array.add(Float.valueOf((float) reader.nextDouble()));
        }
        // A single stop at position 1, as in [1, r, g, b], becomes two stops of the same color,
        // [0, r, g, b, 1, r, g, b], so a solid color still has a start and an end; mode is forced
        // to 2.
        if (array.size() == 4 && array.get(0).floatValue() == 1.0f) {
            array.set(0, Float.valueOf(0.0f));
            array.add(Float.valueOf(1.0f));
            array.add(array.get(1));
            array.add(array.get(2));
            array.add(array.get(3));
            this.mode = 2;
        }
        if (arrayStarted) {
            reader.endArray();
        }
        if (this.mode == -1) {
            // Integer division leaves any remainder for the alpha section: 10 values give 2 stops
            // plus one alpha pair.
            this.mode = array.size() / 4;
        }
        int stopCount = this.mode;
        float[] positions = new float[stopCount];
        int[] colors = new int[stopCount];
        int red = 0;
        int green = 0;
        // Reads exactly stopCount groups of four; if the list holds fewer values, array.get throws
        // IndexOutOfBoundsException.
        for (int valueIndex = 0; valueIndex < stopCount * 4; valueIndex++) {
            int colorIndex = valueIndex / 4;
            double value = array.get(valueIndex).floatValue();
            int component = valueIndex % 4;
            if (component == 0) {
                if (colorIndex <= 0) {
                    positions[colorIndex] = (float) value;
                } else {
                    float previousPosition = positions[colorIndex - 1];
                    float position = (float) value;
                    // Positions must rise, so a position not above the previous one is nudged by
                    // 0.01: 0.5 after 0.5 becomes 0.51.
                    if (previousPosition >= position) {
                        positions[colorIndex] = position + 0.01f;
                    } else {
                        positions[colorIndex] = (float) value;
                    }
                }
            } else if (component == 1) {
                // Red and green carry across iterations until the blue value of the same group
                // completes the color; scaling truncates, so 0.5 gives 127.
                red = (int) (value * 255.0d);
            } else if (component == 2) {
                green = (int) (value * 255.0d);
            } else if (component == 3) {
                // Color stops are always fully opaque; alpha comes only from the trailing pairs.
                colors[colorIndex] = Color.argb(255, red, green, (int) (value * 255.0d));
            }
        }
        ColorStops colorStops = new ColorStops(positions, colors);
        // stopCount * 4 is always even, so k % 2 separates alpha positions (even k) from alpha values (odd
        // k).
        if (array.size() > stopCount * 4) {
            // Trailing values form (position, alpha) pairs: 12 values with 2 stops leave 4 values,
            // which make 2 alpha stops.
            int alphaTargetCount = (array.size() - (stopCount * 4)) / 2;
            float[] alphaPositions = new float[alphaTargetCount];
            float[] alphas = new float[alphaTargetCount];
            int index = 0;
            for (int k = stopCount * 4; k < array.size(); k++) {
                if (k % 2 == 0) {
                    alphaPositions[index] = array.get(k).floatValue();
                } else {
                    alphas[index] = array.get(k).floatValue();
                    index++;
                }
            }
            float[] existingPositions = colorStops.positions;
            // With no color stops, the alpha positions alone form the merged list.
            if (existingPositions.length == 0) {
                existingPositions = alphaPositions;
            } else if (alphaTargetCount != 0) {
                int newCount = existingPositions.length + alphaTargetCount;
                float[] newPositions = new float[newCount];
                int alphaCursor = 0;
                int j = 0;
                int duplicateCount = 0;
                // Two-way merge of the two ascending lists; an equal position is stored once and
                // counted in duplicateCount. Colors at [0, 1] and alphas at [0, 0.5, 1] fill [0,
                // 0.5, 1], then two NaN slots after both lists run out.
                for (int out = 0; out < newCount; out++) {
                    float alphaPos = Float.NaN;
                    float existingPos = j < existingPositions.length ? existingPositions[j] : Float.NaN;
                    if (alphaCursor < alphaTargetCount) {
                        alphaPos = alphaPositions[alphaCursor];
                    }
                    // NaN marks an exhausted list, and any comparison with NaN is false, so an
                    // exhausted color list lets the alpha position through and an exhausted alpha
                    // list takes the color position.
                    if (!Float.isNaN(alphaPos) && !(existingPos < alphaPos)) {
                        if (!Float.isNaN(existingPos) && !(alphaPos < existingPos)) {
                            newPositions[out] = existingPos;
                            j++;
                            alphaCursor++;
                            duplicateCount++;
                        } else {
                            newPositions[out] = alphaPos;
                            alphaCursor++;
                        }
                    } else {
                        newPositions[out] = existingPos;
                        j++;
                    }
                }
                if (duplicateCount != 0) {
                    // Each duplicate leaves one unused slot at the end, so removing duplicateCount
                    // entries cuts exactly that tail.
                    newPositions = Arrays.copyOf(newPositions, newCount - duplicateCount);
                }
                existingPositions = newPositions;
            }
            int[] newColors = new int[existingPositions.length];
            for (int stopIndex = 0; stopIndex < existingPositions.length; stopIndex++) {
                float stopPosition = existingPositions[stopIndex];
                // binarySearch needs both position arrays sorted in ascending order; a negative
                // result means the position is not a stop of that kind.
                int colorStopIndex = Arrays.binarySearch(positions, stopPosition);
                int alphaIndex = Arrays.binarySearch(alphaPositions, stopPosition);
                int[] stopColors = colorStops.colors;
                // This branch takes positions that are not color stops, and color stops that match
                // an alpha stop after the first; other color stops keep their color and get an
                // interpolated alpha in the else branch.
                if (colorStopIndex < 0 || alphaIndex > 0) {
                    if (alphaIndex < 0) {
                        // A position that is not an alpha stop takes the next alpha stop above it,
                        // found from the insertion point: alphas at [0, 1] and position 0.5 give
                        // -2, so index 1.
                        alphaIndex = (-alphaIndex) - 1;
                    }
                    float alpha = alphas[alphaIndex];
                    int length = stopColors.length;
                    // At the first color position, or with a single color, the first color is used
                    // unchanged and keeps its full alpha.
                    if (length < 2 || stopPosition == positions[0]) {
                        newColors[stopIndex] = stopColors[0];
                    } else {
                        int colorStop = 1;
                        while (true) {
                            // The last-stop test below ends the loop at stopCount - 1 at the
                            // latest, so this throw is not reached when there are at least two
                            // colors.
                            if (colorStop >= stopCount) {
                                throw new IllegalArgumentException("Unreachable code.");
                            }
                            float endPosition = positions[colorStop];
                            // Picks the first color stop at or beyond the position, or else the
                            // last one; stops at 0 and 1 with position 0.5 give fraction 0.5
                            // between them.
                            if (!(endPosition < stopPosition) || colorStop == stopCount - 1) {
                                int previousStop = colorStop - 1;
                                float startPosition = positions[previousStop];
                                float fraction = (stopPosition - startPosition) / (endPosition - startPosition);
                                int startColor = stopColors[previousStop];
                                int endColor = stopColors[colorStop];
                                newColors[stopIndex] = Color.argb((int) (alpha * 255.0f), ColorMath.lerp(fraction, Color.red(startColor), Color.red(endColor)), ColorMath.lerp(fraction, Color.green(startColor), Color.green(endColor)), ColorMath.lerp(fraction, Color.blue(startColor), Color.blue(endColor)));
                                break;
                            } else {
                                colorStop++;
                            }
                        }
                    }
                } else {
                    int color = stopColors[colorStopIndex];
                    int size = alphaTargetCount;
                    // A color stop keeps its own RGB; at or before the first alpha position, or
                    // with fewer than two alpha stops, it takes the first alpha.
                    if (size < 2 || stopPosition <= alphaPositions[0]) {
                        newColors[stopIndex] = Color.argb((int) (alphas[0] * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                    } else {
                        int alphaStop = 1;
                        while (true) {
                            if (alphaStop >= size) {
                                throw new IllegalArgumentException("Unreachable code.");
                            }
                            float endAlphaPosition = alphaPositions[alphaStop];
                            // Uses the exact alpha when the position matches an alpha stop or lies
                            // past the last one, and interpolates between neighbours otherwise;
                            // alpha stops at [0, 1] and a color stop at 0.25 give fraction 0.25.
                            if (!(endAlphaPosition < stopPosition) || alphaStop == size - 1) {
                                newColors[stopIndex] = Color.argb((int) ((endAlphaPosition <= stopPosition ? alphas[alphaStop] : MathUtils.lerp(alphas[alphaStop - 1], alphas[alphaStop], (stopPosition - alphaPositions[alphaStop - 1]) / (endAlphaPosition - alphaPositions[alphaStop - 1]))) * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                                break;
                            } else {
                                alphaStop++;
                            }
                        }
                    }
                }
            }
            // The merged result replaces the plain color stops only when alpha pairs were present.
            colorStops = new ColorStops(existingPositions, newColors);
        }
        return colorStops;
    }

    /**
     * The second argument is not used.
     */
    public ColorStopParser(int mode, int extra) {
        this.mode = mode;
    }

    public ColorStopParser(Throwable error) {
        this.mode = 207;
        error.getMessage();
    }

    /**
     * Leaves mode at 0, so parse reads no color stops.
     */
    public ColorStopParser() {
    }
}
