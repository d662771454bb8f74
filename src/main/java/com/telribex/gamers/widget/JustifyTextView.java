/*
 * Draws the text itself on a single line at the left edge and cuts it with a trailing ellipsis
 * when it is wider than the layout. TextView's own drawing is not called, so only this text is
 * painted.
 */
package com.telribex.gamers.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 单行显示文本 超宽时以省略号截断
 */
public class JustifyTextView extends TextView {

    private int baselineY;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        String text = getText().toString();

        // The baseline sits textSize pixels below the top of the view, and padding is not added.
        baselineY = 0;
        //基线
        baselineY += getTextSize();

        Layout layout = getLayout();
        if (layout != null) {
            StringBuilder oneLineStringBuilder = new StringBuilder();
            int oneLineStartX = 0;
            //文本长度大于一行显示的宽度
            if (paint.measureText(text) > layout.getWidth()) {
                //依次获取每个字符的长度 如果文本长度可以显示为一行 不需要截断
                for (int i = 0; i < text.length(); i++) {
                    // Characters are appended while the prefix is narrower than the layout width
                    // minus the width of six dots. After that, text becomes the prefix plus three
                    // dots. Example: a width of 300 and six dots 30 wide leave 270 for the prefix.
                    if (paint.measureText(oneLineStringBuilder.toString()) < (layout.getWidth() - paint.measureText("......"))) {
                        oneLineStringBuilder.append(text.charAt(i));
                    } else {
                        text = oneLineStringBuilder.toString()+"...";
                    }
                }
            }
            // Drawn only when a layout exists, so nothing appears before the first layout pass.
            canvas.drawText(text, oneLineStartX, baselineY, paint);
        }
    }
}
