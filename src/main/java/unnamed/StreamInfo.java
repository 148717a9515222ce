package unnamed;

/** The stream of a title, as the stream endpoint answers it. */
public final class StreamInfo {
    public final String url;

    public StreamInfo(String url) {
        this.url = url;
    }
}
