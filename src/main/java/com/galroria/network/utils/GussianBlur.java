/*
 * Blurs an Android bitmap with a separable Gaussian filter. A horizontal pass writes into one
 * bitmap, and a vertical pass over that result writes into a second bitmap, which is returned. A
 * single shared instance holds the kernel. Each getInstance call rebuilds it for the requested
 * sigma, so blur uses whatever sigma the most recent getInstance call set.
 */
package com.galroria.network.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class GussianBlur {
    private static final GussianBlur INSTANCE = new GussianBlur();
    private int radius;
    /**
     * One-sided weights indexed by distance from the centre pixel, length radius + 1; negative
     * offsets reuse them through Math.abs.
     */
    private double[] kernel;
    private int sigma = 15;

    public static GussianBlur getInstance(int radius) {
        INSTANCE.setRadius(radius);
        return INSTANCE;
    }


    private GussianBlur() {
        radius = sigma * 3;
        kernel = new double[radius + 1];
    }


    private void initKernel() {
        double sum = 0.0;
        for (int i = 0; i < kernel.length; i++) {
            double x = i * i * 1.0;
            double sigmaX2 = 2.0 * sigma * sigma;
            // The constant factor has no effect on the result, since every weight is divided by
            // the sum below.
            kernel[i] = (0.39894 * Math.exp(-(x) / sigmaX2) / sigma);

            // Each nonzero offset occurs twice, at +i and -i, so it counts double; the normalised
            // weights over the full window then sum to 1.
            if (i > 0) {
                sum += 2.0 * kernel[i];
            } else {
                sum += kernel[i];
            }
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] = kernel[i] / sum;
        }
    }


    private void setRadius(int radius) {
        // The argument becomes sigma, and the window reaches three sigma to each side:
        // getInstance(5) gives a 31-tap window, offsets -15 to 15.
        this.sigma = radius;
        this.radius = sigma * 3;
        kernel = new double[this.radius + 1];
        initKernel();
    }


    public Bitmap blur(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int size = width * height;
        int[] pix = new int[size];
        bitmap.getPixels(pix, 0, width, 0, 0, width, height);

        Bitmap firstReturn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Bitmap secondReturn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        for (int i = 0; i < size; i++) {
            int x = i % width;
            int y = i / width;
            double values[] = new double[4];
            for (int m = -radius; m <= radius; m++) {
                // Offsets past the edge reuse the nearest edge pixel, so edge pixels weigh more
                // near the borders.
                int newX = Math.min(Math.max(x + m, 0), width - 1);
                int indexX = y * width + newX;
                int a = Color.alpha(pix[indexX]);
                int r = Color.red(pix[indexX]);
                int g = Color.green(pix[indexX]);
                int b = Color.blue(pix[indexX]);
                // Channels accumulate in ARGB order and are truncated to int when the pixel is
                // written.
                values[0] += a * kernel[Math.abs(m)];
                values[1] += r * kernel[Math.abs(m)];
                values[2] += g * kernel[Math.abs(m)];
                values[3] += b * kernel[Math.abs(m)];
            }
            firstReturn.setPixel(x, y, Color.argb((int) values[0], (int) values[1], (int) values[2], (int) values[3]));
        }

        // The vertical pass reads the horizontal result, not the source pixels, which is what
        // makes the two 1-D passes act as one 2-D blur.
        firstReturn.getPixels(pix, 0, width, 0, 0, width, height);
        for (int i = 0; i < size; i++) {
            int x = i % width;
            int y = i / width;
            double values[] = new double[4];
            for (int m = -radius; m <= radius; m++) {
                int newY = Math.min(Math.max(y + m, 0), height - 1);
                int indexY = newY * width + x;
                int r = Color.red(pix[indexY]);
                int g = Color.green(pix[indexY]);
                int b = Color.blue(pix[indexY]);
                int a = Color.alpha(pix[indexY]);
                values[0] += a * kernel[Math.abs(m)];
                values[1] += r * kernel[Math.abs(m)];
                values[2] += g * kernel[Math.abs(m)];
                values[3] += b * kernel[Math.abs(m)];
            }
            secondReturn.setPixel(x, y, Color.argb((int) values[0], (int) values[1], (int) values[2], (int) values[3]));
        }

        return secondReturn;
    }

    public static GussianBlur getInstance() {
        INSTANCE.setRadius(15);
        return INSTANCE;
    }
}
