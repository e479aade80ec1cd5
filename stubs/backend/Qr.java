// Part of the backend stand-in: a small own QR code encoder for BackendStandIn.getSpuNoCode (JDK only): byte mode, error correction
// level L, versions 1 to 5 (one Reed-Solomon block, up to 106 bytes), fixed mask 0, written as a PNG.
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

final class Qr {
    private static final int[] DATA = {0, 19, 34, 55, 80, 108}; // data codewords per version, level L
    private static final int[] ECC = {0, 7, 10, 15, 20, 26};    // error correction codewords per version

    /** PNG bytes of a QR code for text, 8 pixels a module with a 4-module quiet zone. */
    static byte[] png(String text) throws Exception {
        boolean[][] m = matrix(text.getBytes(StandardCharsets.UTF_8));
        int n = m.length, scale = 8, side = (n + 8) * scale;
        BufferedImage img = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < side; y++)
            for (int x = 0; x < side; x++) {
                int mx = x / scale - 4, my = y / scale - 4;
                boolean dark = mx >= 0 && my >= 0 && mx < n && my < n && m[my][mx];
                img.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
            }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static boolean[][] matrix(byte[] text) {
        int v = 1;
        while (v <= 5 && 4 + 8 + text.length * 8 > DATA[v] * 8) v++;
        if (v > 5) throw new IllegalArgumentException("text too long for a QR code of version 5");
        int n = 17 + 4 * v;
        boolean[][] m = new boolean[n][n], fn = new boolean[n][n];
        finder(m, fn, 3, 3);
        finder(m, fn, n - 4, 3);
        finder(m, fn, 3, n - 4);
        for (int i = 0; i < n; i++) {
            if (!fn[6][i]) set(m, fn, i, 6, i % 2 == 0);
            if (!fn[i][6]) set(m, fn, 6, i, i % 2 == 0);
        }
        if (v > 1)
            for (int dy = -2; dy <= 2; dy++)
                for (int dx = -2; dx <= 2; dx++)
                    set(m, fn, n - 7 + dx, n - 7 + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
        format(m, fn, n); // reserves the format areas and the dark module; bits are final (mask 0)

        // Data codewords: mode 0100, 8-bit count, bytes, terminator, padding; then the ECC codewords.
        byte[] data = new byte[DATA[v]];
        int bit = 0;
        bit = put(data, bit, 4, 4);
        bit = put(data, bit, text.length, 8);
        for (byte b : text) bit = put(data, bit, b & 0xFF, 8);
        bit = Math.min(bit + 4, data.length * 8);
        int i = (bit + 7) / 8;
        for (int pad = 0; i < data.length; i++, pad++) data[i] = (byte) (pad % 2 == 0 ? 0xEC : 0x11);
        byte[] ecc = reedSolomon(data, ECC[v]);
        byte[] all = new byte[data.length + ecc.length];
        System.arraycopy(data, 0, all, 0, data.length);
        System.arraycopy(ecc, 0, all, data.length, ecc.length);

        // Zigzag placement from the bottom right, two columns at a time, skipping the timing column.
        int k = 0;
        for (int right = n - 1; right >= 1; right -= 2) {
            if (right == 6) right = 5;
            boolean upward = ((right + 1) & 2) == 0;
            for (int vert = 0; vert < n; vert++)
                for (int j = 0; j < 2; j++) {
                    int x = right - j, y = upward ? n - 1 - vert : vert;
                    if (fn[y][x]) continue;
                    boolean b = k < all.length * 8 && ((all[k >>> 3] >>> (7 - (k & 7))) & 1) != 0;
                    k++;
                    m[y][x] = b ^ ((x + y) % 2 == 0); // mask 0
                }
        }
        return m;
    }

    private static void set(boolean[][] m, boolean[][] fn, int x, int y, boolean dark) {
        m[y][x] = dark;
        fn[y][x] = true;
    }

    private static void finder(boolean[][] m, boolean[][] fn, int cx, int cy) {
        int n = m.length;
        for (int dy = -4; dy <= 4; dy++)
            for (int dx = -4; dx <= 4; dx++) {
                int x = cx + dx, y = cy + dy, d = Math.max(Math.abs(dx), Math.abs(dy));
                if (x >= 0 && y >= 0 && x < n && y < n) set(m, fn, x, y, d != 2 && d != 4);
            }
    }

    private static void format(boolean[][] m, boolean[][] fn, int n) {
        int data = 1 << 3; // level L (01), mask 0 (000)
        int rem = data;
        for (int i = 0; i < 10; i++) rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        int bits = ((data << 10) | rem) ^ 0x5412;
        for (int i = 0; i <= 5; i++) set(m, fn, 8, i, bit(bits, i));
        set(m, fn, 8, 7, bit(bits, 6));
        set(m, fn, 8, 8, bit(bits, 7));
        set(m, fn, 7, 8, bit(bits, 8));
        for (int i = 9; i < 15; i++) set(m, fn, 14 - i, 8, bit(bits, i));
        for (int i = 0; i < 8; i++) set(m, fn, n - 1 - i, 8, bit(bits, i));
        for (int i = 8; i < 15; i++) set(m, fn, 8, n - 15 + i, bit(bits, i));
        set(m, fn, 8, n - 8, true);
    }

    private static boolean bit(int x, int i) {
        return ((x >>> i) & 1) != 0;
    }

    private static int put(byte[] buf, int bit, int value, int len) {
        for (int i = len - 1; i >= 0; i--, bit++)
            if (((value >>> i) & 1) != 0) buf[bit >>> 3] |= (byte) (0x80 >>> (bit & 7));
        return bit;
    }

    private static byte[] reedSolomon(byte[] data, int degree) {
        int[] gen = new int[degree];
        gen[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < degree; j++) {
                gen[j] = mul(gen[j], root);
                if (j + 1 < degree) gen[j] ^= gen[j + 1];
            }
            root = mul(root, 2);
        }
        int[] rem = new int[degree];
        for (byte b : data) {
            int factor = (b & 0xFF) ^ rem[0];
            System.arraycopy(rem, 1, rem, 0, degree - 1);
            rem[degree - 1] = 0;
            for (int j = 0; j < degree; j++) rem[j] ^= mul(gen[j], factor);
        }
        byte[] out = new byte[degree];
        for (int i = 0; i < degree; i++) out[i] = (byte) rem[i];
        return out;
    }

    private static int mul(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }
}
