/*
 * Draws the text line by line itself instead of using TextView's drawing. For each line of the
 * existing layout it takes characters from the remaining text until the line is full, then draws
 * them at the left edge. The last line is cut and given a three-dot ellipsis when the rest of the
 * text does not fit. The line count comes from getLayout(), and the spacing comes from the paint's
 * font metrics and the layout's spacing settings.
 */
package com.telribex.gamers.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自定义TextView 按行逐字绘制文本 尾行超宽时以省略号截断
 */
public class MultiLineJustifyTextView extends TextView {


    private int lineY;
    
    public MultiLineJustifyTextView(Context context, AttributeSet attrs) {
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
        // The first baseline sits textSize pixels below the top of the view, and padding is not
        // added.
        lineY = 0;
        //基线
        lineY+=getTextSize();
        Layout layout = getLayout();
        // Nothing is drawn until TextView has built a layout.
        if(layout!=null){
            StringBuilder oneLineStringBuilder = new StringBuilder();

            // The line pitch is the font height rounded up, scaled by the spacing multiplier, plus
            // the spacing add. Example: descent minus ascent of 37.3 rounds to 38, and with
            // multiplier 1.0 and add 0 each line moves down 38 pixels.
            Paint.FontMetrics fm = paint.getFontMetrics();
            //行距
            int linesHeight = (int) ((int) Math.ceil(fm.descent - fm.ascent)*layout.getSpacingMultiplier() + layout.getSpacingAdd());

            // The remaining text; each non-last line deletes the characters it draws from the
            // front.
            StringBuilder allTextStringBuilder = new StringBuilder(text);
           //依次在每一行加一个字符 当文本超宽时截断
            for(int j = 0; j < layout.getLineCount() ; j++){
                // Stops early once all the text is drawn, leaving later layout lines empty.
                if(allTextStringBuilder.length() == 0){
                    break;
                }
                // A fresh builder for each line, so each drawn string holds only that line's
                // characters.
                oneLineStringBuilder = new StringBuilder();
                //当前行字符长度
                int currentLineLength = allTextStringBuilder.toString().length();
                //非尾行
                if(j!= layout.getLineCount()-1){
                    int i = 0;
                    //剩余文本超出一行允许的宽度 则逐字符截取
                    if(!(paint.measureText(allTextStringBuilder.toString()) < (layout.getWidth() - paint.measureText("...")))){
                        //依次获取每个字符并加入到单独一行 判断当前字符肯能单行显示最大长度 即paint.measureText(oneLineStringBuilder.toString()) < (layout.getWidth() - paint.measureText("..."))
                        for( i = 0; i< currentLineLength; i++ ){
                            oneLineStringBuilder.append(allTextStringBuilder.charAt(i));
                            // 如果>=一行允许显示的宽度也只追加一个字符不截断
                            if(!(paint.measureText(oneLineStringBuilder.toString()) < (layout.getWidth() - paint.measureText("...")))){
                                //i+1 删除追加到单独一行的字符
                                allTextStringBuilder.delete(0, i+1);
                                break;
                            }
                        }
                    }else{
                        //当前行不超宽 直接追加剩余所有文本 不再需要判断字符单行长度和追加过程行宽检测
                        oneLineStringBuilder.append(allTextStringBuilder);
                        // The remainder fits, so it all goes on this line and the builder is
                        // emptied, which ends the loop on the next pass.
                        allTextStringBuilder.delete(0, allTextStringBuilder.length());
                    }
                   
                    // Non-last lines get no ellipsis, even when text remains.
                    canvas.drawText(oneLineStringBuilder.toString(), 0,  lineY, paint);
                }else {
                    //尾行
                    if(paint.measureText(allTextStringBuilder.toString()) > layout.getWidth()){
                        //依次获取每个字符并加入到单独一行 判断当前字符肯能单行显示最大长度 即paint.measureText(oneLineStringBuilder.toString()) < (layout.getWidth() - paint.measureText("......")) 
                        for(int k = 0; k< currentLineLength; k++ ){
                            //若 >=一行允许显示的宽度最大长度 则不再 追加 输出当前最大长度行
                            if(!(paint.measureText(oneLineStringBuilder.toString()) < (layout.getWidth() - paint.measureText("......")))){
                                // The ellipsis is three dots, although the space kept for it is
                                // the width of six.
                                oneLineStringBuilder.append("...");
                                break;
                            }
                            oneLineStringBuilder.append(allTextStringBuilder.charAt(k));
                        }
                    }else {
                        //尾行 一行可以直接显示 不需要截断
                        oneLineStringBuilder.append(allTextStringBuilder.toString());
                    }
                    canvas.drawText(oneLineStringBuilder.toString(), 0,  lineY, paint);
                }
                lineY+= linesHeight;
            }
        }
    }
}
