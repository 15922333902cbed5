package se;

import af.h_2;

import me.v_2;

public final class a_2 {
    public final h_2 b;
    public long a;

    public a_2(h_2 source) {
        this.b = source;
        // The budget starts at 262144 (256 × 1024) and is shared by every line read.
        a = 262144;
    }

    /**
     * Reads lines until an empty one is met and collects them.
     */
    public final v_2 a() {
        v_2.a_2 result = new v_2.a_2();
        while (true) {
            String line = b();
            // An empty line ends the block and is not added to the result.
            if (line.length() == 0) {
                break;
            }
            result.b(line);
        }
        return result.d();
    }

    /**
     * Reads one line within the remaining budget and subtracts its length from that budget.
     */
    public final String b() {
        String chunk = b.a0(a);
        // The budget shrinks by each line's length, so later reads get a smaller limit.
        a -= chunk.length();
        return chunk;
    }
}
