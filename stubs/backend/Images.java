/* Stand-in for the app's backend (the AI detection, erase, save and enhance server), which can't be had here:
 * the picture work, plain but real: detection of regions that stand out from the background, filling masked
 * pixels from their surroundings, scaling, and the base64 PNG/JPEG coding of images and masks. */
package backend;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

final class Images {
    private static final int MAX_REGIONS = 20;
    /** Pixels each detected region grows by, so the soft and JPEG-blurred edge goes with the object. */
    private static final int GROW = 3;
    private static final int MAX_BLEND_ROUNDS = 100;
    private static final double MAX_DISTANCE = Math.sqrt(3) * 255;

    private Images() {}

    /** One detected region: its box [left, top, right, bottom) in image pixels and its mask, the box's size. */
    static final class Region {
        final int left;
        final int top;
        final int right;
        final int bottom;
        final boolean[] mask;
        final int area;
        /** Mean colour distance from the background, 0 to 1. */
        final double contrast;

        Region(int left, int top, int right, int bottom, boolean[] mask, int area, double contrast) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.mask = mask;
            this.area = area;
            this.contrast = contrast;
        }

        int width() {
            return right - left;
        }

        int height() {
            return bottom - top;
        }
    }

    /**
     * The image as opaque RGB, or as ARGB when keepAlpha (masks need it); null if the bytes are no image
     * ImageIO can read.
     */
    static BufferedImage read(byte[] bytes, boolean keepAlpha) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            if (image == null) {
                return null;
            }
            return copy(image, keepAlpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Accepts base64 with line breaks, as android.util.Base64.DEFAULT writes it. */
    static byte[] fromBase64(String text) {
        return Base64.getMimeDecoder().decode(text);
    }

    static String base64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static byte[] jpeg(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        try (ImageOutputStream stream = ImageIO.createImageOutputStream(out)) {
            ImageWriteParam param = writer.getDefaultWriteParam();
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            param.setCompressionQuality(0.92f);
            writer.setOutput(stream);
            writer.write(null, new IIOImage(copy(image, BufferedImage.TYPE_INT_RGB), null, null), param);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            writer.dispose();
        }
        return out.toByteArray();
    }

    static BufferedImage scale(BufferedImage image, int width, int height) {
        BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = scaled.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.drawImage(image, 0, 0, width, height, null);
        g.dispose();
        return scaled;
    }

    /** The image sharpened once (3x3 kernel; the outermost pixels stay). */
    static BufferedImage sharpen(BufferedImage image) {
        return new ConvolveOp(new Kernel(3, 3, new float[] {0, -1, 0, -1, 5, -1, 0, -1, 0}), ConvolveOp.EDGE_NO_OP, null)
                .filter(image, null);
    }

    /**
     * The pixels a mask image marks, scaled (nearest pixel) to width x height: those neither
     * transparent nor black.
     */
    static boolean[] marked(BufferedImage mask, int width, int height) {
        boolean[] marked = new boolean[width * height];
        for (int y = 0; y < height; y++) {
            int my = y * mask.getHeight() / height;
            for (int x = 0; x < width; x++) {
                int argb = mask.getRGB(x * mask.getWidth() / width, my);
                int alpha = argb >>> 24;
                int brightest = Math.max((argb >> 16) & 0xff, Math.max((argb >> 8) & 0xff, argb & 0xff));
                marked[y * width + x] = alpha >= 16 && brightest >= 16;
            }
        }
        return marked;
    }

    /** A mask as the app's canvas composes it: opaque white where marked, transparent elsewhere. */
    static BufferedImage maskImage(boolean[] marked, int width, int height) {
        BufferedImage mask = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < marked.length; i++) {
            if (marked[i]) {
                mask.setRGB(i % width, i / width, 0xffffffff);
            }
        }
        return mask;
    }

    /**
     * Regions that stand out from the background: the background colour is the median of the border
     * pixels, a pixel is foreground when its colour is far enough from it, and 8-connected foreground
     * pixels make one region. Tiny regions are dropped; each kept one grows by GROW pixels. Largest
     * first, at most MAX_REGIONS.
     */
    static List<Region> detect(BufferedImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] rgb = image.getRGB(0, 0, w, h, null, 0, w);
        int[] border = borderPixels(rgb, w, h);
        int background = (median(border, 16) << 16) | (median(border, 8) << 8) | median(border, 0);
        double spread = 0;
        for (int pixel : border) {
            spread += distance(pixel, background);
        }
        spread /= border.length;
        double threshold = 40 + 2 * spread;

        int[] label = new int[w * h];
        int[] queue = new int[w * h];
        int minArea = Math.max(16, w * h / 1000);
        List<Region> regions = new ArrayList<>();
        int next = 0;
        for (int start = 0; start < w * h; start++) {
            if (label[start] != 0 || distance(rgb[start], background) <= threshold) {
                continue;
            }
            next++;
            label[start] = next;
            int head = 0;
            int tail = 0;
            queue[tail++] = start;
            int minX = w;
            int minY = h;
            int maxX = -1;
            int maxY = -1;
            double sum = 0;
            while (head < tail) {
                int i = queue[head++];
                int x = i % w;
                int y = i / w;
                minX = Math.min(minX, x);
                maxX = Math.max(maxX, x);
                minY = Math.min(minY, y);
                maxY = Math.max(maxY, y);
                sum += distance(rgb[i], background);
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = x + dx;
                        int ny = y + dy;
                        if (nx < 0 || ny < 0 || nx >= w || ny >= h) {
                            continue;
                        }
                        int n = ny * w + nx;
                        if (label[n] == 0 && distance(rgb[n], background) > threshold) {
                            label[n] = next;
                            queue[tail++] = n;
                        }
                    }
                }
            }
            int area = tail;
            if (area < minArea) {
                continue;
            }
            regions.add(grown(label, next, w, h, minX, minY, maxX, maxY, area, sum / area / MAX_DISTANCE));
        }
        regions.sort(Comparator.comparingInt((Region r) -> r.area).reversed());
        return regions.size() > MAX_REGIONS ? new ArrayList<>(regions.subList(0, MAX_REGIONS)) : regions;
    }

    /**
     * Fills the marked pixels from their surroundings: ring by ring from the unmarked edge inward, each
     * pixel the mean of its already known neighbours, then rounds of neighbour averaging inside the
     * mask to blend the rings.
     */
    static BufferedImage fill(BufferedImage image, boolean[] marked) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] rgb = image.getRGB(0, 0, w, h, null, 0, w);
        float[][] channels = new float[3][w * h];
        for (int i = 0; i < rgb.length; i++) {
            channels[0][i] = (rgb[i] >> 16) & 0xff;
            channels[1][i] = (rgb[i] >> 8) & 0xff;
            channels[2][i] = rgb[i] & 0xff;
        }
        boolean[] known = new boolean[w * h];
        int maskedCount = 0;
        int[] masked = new int[w * h];
        for (int i = 0; i < known.length; i++) {
            known[i] = !marked[i];
            if (marked[i]) {
                masked[maskedCount++] = i;
            }
        }
        masked = Arrays.copyOf(masked, maskedCount);
        int[] pending = masked.clone();
        int pendingCount = maskedCount;
        int[] ring = new int[maskedCount];
        float[][] ringValues = new float[3][maskedCount];
        float[] sum = new float[3];
        int rings = 0;
        while (pendingCount > 0) {
            int ringCount = 0;
            int stillPending = 0;
            for (int p = 0; p < pendingCount; p++) {
                int i = pending[p];
                int x = i % w;
                int y = i / w;
                Arrays.fill(sum, 0);
                int count = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = x + dx;
                        int ny = y + dy;
                        if (nx < 0 || ny < 0 || nx >= w || ny >= h || !known[ny * w + nx]) {
                            continue;
                        }
                        for (int c = 0; c < 3; c++) {
                            sum[c] += channels[c][ny * w + nx];
                        }
                        count++;
                    }
                }
                if (count == 0) {
                    pending[stillPending++] = i;
                    continue;
                }
                for (int c = 0; c < 3; c++) {
                    ringValues[c][ringCount] = sum[c] / count;
                }
                ring[ringCount++] = i;
            }
            if (ringCount == 0) {
                break; // Nothing around to fill from: the whole picture is marked.
            }
            for (int r = 0; r < ringCount; r++) {
                for (int c = 0; c < 3; c++) {
                    channels[c][ring[r]] = ringValues[c][r];
                }
                known[ring[r]] = true;
            }
            pendingCount = stillPending;
            rings++;
        }
        // Deeper masks need more rounds for the blend to reach their middle.
        int rounds = Math.min(MAX_BLEND_ROUNDS, 2 * rings);
        int[] neighbours = new int[4];
        for (int round = 0; round < rounds; round++) {
            for (int i : masked) {
                int x = i % w;
                int y = i / w;
                neighbours[0] = x > 0 ? i - 1 : i;
                neighbours[1] = x < w - 1 ? i + 1 : i;
                neighbours[2] = y > 0 ? i - w : i;
                neighbours[3] = y < h - 1 ? i + w : i;
                for (int c = 0; c < 3; c++) {
                    float total = 0;
                    for (int n : neighbours) {
                        total += channels[c][n];
                    }
                    channels[c][i] = total / 4;
                }
            }
        }
        BufferedImage filled = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < rgb.length; i++) {
            rgb[i] = (clamp(channels[0][i]) << 16) | (clamp(channels[1][i]) << 8) | clamp(channels[2][i]);
        }
        filled.setRGB(0, 0, w, h, rgb, 0, w);
        return filled;
    }

    /** The base picture, with the over picture (same size) where marked. */
    static BufferedImage compose(BufferedImage base, BufferedImage over, boolean[] marked) {
        int w = base.getWidth();
        int h = base.getHeight();
        int[] rgb = base.getRGB(0, 0, w, h, null, 0, w);
        int[] overRgb = over.getRGB(0, 0, w, h, null, 0, w);
        for (int i = 0; i < rgb.length; i++) {
            if (marked[i]) {
                rgb[i] = overRgb[i];
            }
        }
        BufferedImage composed = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        composed.setRGB(0, 0, w, h, rgb, 0, w);
        return composed;
    }

    /** The region's box and mask, grown by GROW pixels (square kernel, a row pass then a column pass). */
    private static Region grown(int[] label, int id, int w, int h, int minX, int minY, int maxX, int maxY, int area,
            double contrast) {
        int left = Math.max(0, minX - GROW);
        int top = Math.max(0, minY - GROW);
        int right = Math.min(w, maxX + 1 + GROW);
        int bottom = Math.min(h, maxY + 1 + GROW);
        int bw = right - left;
        int bh = bottom - top;
        boolean[] rows = new boolean[bw * bh];
        for (int y = 0; y < bh; y++) {
            for (int x = 0; x < bw; x++) {
                for (int dx = -GROW; dx <= GROW && !rows[y * bw + x]; dx++) {
                    int nx = x + dx;
                    rows[y * bw + x] = nx >= 0 && nx < bw && label[(top + y) * w + left + nx] == id;
                }
            }
        }
        boolean[] mask = new boolean[bw * bh];
        for (int y = 0; y < bh; y++) {
            for (int x = 0; x < bw; x++) {
                for (int dy = -GROW; dy <= GROW && !mask[y * bw + x]; dy++) {
                    int ny = y + dy;
                    mask[y * bw + x] = ny >= 0 && ny < bh && rows[ny * bw + x];
                }
            }
        }
        return new Region(left, top, right, bottom, mask, area, contrast);
    }

    private static int[] borderPixels(int[] rgb, int w, int h) {
        int[] border = new int[2 * w + 2 * h];
        int n = 0;
        for (int x = 0; x < w; x++) {
            border[n++] = rgb[x];
            border[n++] = rgb[(h - 1) * w + x];
        }
        for (int y = 0; y < h; y++) {
            border[n++] = rgb[y * w];
            border[n++] = rgb[y * w + w - 1];
        }
        return border;
    }

    private static int median(int[] pixels, int shift) {
        int[] values = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            values[i] = (pixels[i] >> shift) & 0xff;
        }
        Arrays.sort(values);
        return values[values.length / 2];
    }

    private static double distance(int a, int b) {
        int dr = ((a >> 16) & 0xff) - ((b >> 16) & 0xff);
        int dg = ((a >> 8) & 0xff) - ((b >> 8) & 0xff);
        int db = (a & 0xff) - (b & 0xff);
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    private static BufferedImage copy(BufferedImage image, int type) {
        BufferedImage copy = new BufferedImage(image.getWidth(), image.getHeight(), type);
        Graphics2D g = copy.createGraphics();
        g.drawImage(image, 0, 0, null);
        g.dispose();
        return copy;
    }
}
