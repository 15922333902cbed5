package connection;

import okio.BufferedSource;

import okhttp3.Headers;

public final class HeadersReader {
    public final BufferedSource source;
    /**
     * The character budget left for the whole header block.
     */
    public long headerLimit;

    public HeadersReader(BufferedSource source) {
        this.source = source;
        // The budget starts at 262144 (256 × 1024) and is shared by every line read.
        headerLimit = 262144;
    }

    /**
     * Reads lines until an empty one is met and collects them.
     */
    public final Headers readHeaders() throws java.io.IOException {
        Headers.Builder result = new Headers.Builder();
        while (true) {
            String line = readLine();
            // An empty line ends the block and is not added to the result.
            if (line.length() == 0) {
                break;
            }
            // Lenient adding accepts lines that strict header parsing would reject.
            result.addLenient$okhttp(line);
        }
        return result.build();
    }

    /**
     * Reads one line within the remaining budget and subtracts its length from that budget.
     */
    public final String readLine() throws java.io.IOException {
        // readUtf8LineStrict throws an EOFException when no line break comes within headerLimit
        // bytes or the source ends first.
        String chunk = source.readUtf8LineStrict(headerLimit);
        // The budget shrinks by each line's length, so later reads get a smaller limit.
        headerLimit -= chunk.length();
        return chunk;
    }
}
