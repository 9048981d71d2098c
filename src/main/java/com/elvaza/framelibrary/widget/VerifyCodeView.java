/*
 * Keeps the current code in codeText and draws it on every onDraw; refresh() picks four new
 * characters and invalidates the view, and the constructor calls it so a code exists before the
 * first draw.
 */
package com.elvaza.framelibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Draws a random 4-character picture code (letters and digits) with a few noise lines.
 */
public class VerifyCodeView extends View {

    /**
     * 55 characters, leaving out I, O, i, l, o, 0 and 1.
     */
    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789";

    private final Random random = new Random();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private String codeText;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresh();
    }

    public String getCodeText() {
        return codeText;
    }

    /**
     * Makes and draws a new code.
     */
    public void refresh() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        codeText = sb.toString();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawColor(Color.rgb(238, 238, 238));
        paint.setTextSize(h * 0.6f);
        paint.setFakeBoldText(true);
        // Five slots for four characters: with w = 200, step is 40 and the letters start at x =
        // 24, 64, 104 and 144, on a baseline at 0.7 h.
        float step = w / 5f;
        for (int i = 0; i < codeText.length(); i++) {
            // Channels below 150 keep the letters darker than the 238 grey background; colors,
            // like the noise lines, change on every redraw.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            canvas.drawText(String.valueOf(codeText.charAt(i)), step * (i + 0.6f), h * 0.7f, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < 3; i++) {
            paint.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            canvas.drawLine(random.nextInt(w + 1), random.nextInt(h + 1), random.nextInt(w + 1), random.nextInt(h + 1), paint);
        }
    }
}
