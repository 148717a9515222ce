// Stands in for the video player library's internal player: it answers set-sources and prepare with a kind 11 update.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

public final class to implements Handler.Callback {
    public final ei0 j = new ei0(new Handler(Looper.getMainLooper(), this));
    private final lo player;
    private final Handler playerHandler = new Handler(Looper.getMainLooper());
    private po sources = new po(new ArrayList<>(), null, 0, 0L);
    private int state = 1;
    private Exception error;

    public to(lo player) {
        this.player = player;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 17) {
            this.sources = (po) message.obj;
        } else if (message.what == 0) {
            prepare();
        } else {
            return false;
        }
        d60 info = new d60(new d80(this.sources.sources, null), new s00(this.sources.startIndex),
                Math.max(0L, this.sources.startPositionUs / 1000), this.state, this.error);
        this.playerHandler.post(new DispatchTask(this.player, 11, new qo(info, 1)));
        return true;
    }

    /** Ready when every source has a stream to play; the stand-in loads none of it. */
    private void prepare() {
        for (Object holder : this.sources.sources) {
            if (((g10) holder).a.source.mediaItem.localConfiguration.uri.toString().isEmpty()) {
                this.error = new IllegalStateException("The stream has no URL");
                return;
            }
        }
        this.state = this.sources.sources.isEmpty() ? 4 : 3;
    }
}
