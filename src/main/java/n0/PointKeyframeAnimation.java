package n0;

import java.util.List;

/**
 * Keyframe animation between point keyframes; kind tells which of its merged roles it plays.
 */
public class ListLoader extends DataLoader {
    public final int kind;

    public ListLoader(int kind, List keyframes) {
        super(keyframes);
        this.kind = kind;
    }
}
