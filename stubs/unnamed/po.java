// Stands in for the video player library's set-sources message (17) to the internal player.
package unnamed;

import java.util.ArrayList;

public final class po {
    public final ArrayList<Object> sources;
    public final int startIndex;
    public final long startPositionUs;

    public po(ArrayList<Object> sources, je0 shuffleOrder, int startIndex, long startPositionUs) {
        this.sources = sources;
        this.startIndex = startIndex;
        this.startPositionUs = startPositionUs;
    }
}
