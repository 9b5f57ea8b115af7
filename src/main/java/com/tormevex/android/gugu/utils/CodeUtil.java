/*
 * A single shared instance draws a four-character random code onto a 200 by 80 bitmap, using
 * vertically jittered letters in random dark colours plus four random lines. Each createBitmap
 * call replaces the stored code, so getCode matches only the most recently drawn image, and it
 * returns null before the first call.
 */
package com.tormevex.android.gugu.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码: createBitmap生成新的随机码并画成图片, getCode取最近一次的码(区分大小写).
 */
public class CodeUtil {
    /**
     * 54 characters: the digits 2 to 9, plus lower- and upper-case letters without i, l and o in
     * either case.
     */
    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKMNPQRSTUVWXYZ";
    private static final int LENGTH = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static final CodeUtil INSTANCE = new CodeUtil();

    private final Random random = new Random();
    /**
     * Shared mutable state that each createBitmap call overwrites.
     */
    private String code;

    private CodeUtil() {}

    public static CodeUtil getInstance() {
        return INSTANCE;
    }

    public Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = sb.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 0.6 of the 80-pixel height gives 48-pixel text.
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(darkColor());
            // Integer arithmetic: i*170/4 truncates, so the four letters start at x = 15, 57, 100
            // and 142.
            float x = 15 + i * (WIDTH - 30) / LENGTH;
            // The baseline is 52 plus a random 0 to 15, so each letter sits between 52 and 67
            // pixels down.
            float y = HEIGHT * 0.65f + random.nextInt(HEIGHT / 5);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
        }
        // 干扰线
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            paint.setColor(darkColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private int darkColor() {
        // Each channel is below 150, which keeps the letters and lines dark against the light grey
        // background of 238.
        return Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150));
    }
}
