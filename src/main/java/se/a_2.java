package se;

import okio.BufferedSource;

import okhttp3.Headers;

public final class a_2 {
    public final BufferedSource b;
    public long a;

    public a_2(BufferedSource source) {
        this.b = source;
        // The budget starts at 262144 (256 × 1024) and is shared by every line read.
        a = 262144;
    }

    /**
     * Reads lines until an empty one is met and collects them.
     */
    public final Headers a() throws java.io.IOException {
        Headers.Builder result = new Headers.Builder();
        while (true) {
            String line = b();
            // An empty line ends the block and is not added to the result.
            if (line.length() == 0) {
                break;
            }
            result.addLenient$okhttp(line);
        }
        return result.build();
    }

    /**
     * Reads one line within the remaining budget and subtracts its length from that budget.
     */
    public final String b() throws java.io.IOException {
        String chunk = b.readUtf8LineStrict(a);
        // The budget shrinks by each line's length, so later reads get a smaller limit.
        a -= chunk.length();
        return chunk;
    }
}
