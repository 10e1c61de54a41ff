/*
 * Draws one string as filled text with an outline, using two paints that share size, alignment and
 * boldness but differ in style and colour. Each setter stores its field and pushes the value to
 * the paint or paints it affects, so writing the public fields directly changes nothing on screen.
 * drawText paints the fill first and then the stroke, leaving the outline over the glyph edges.
 */
package app.game;

import android.graphics.Paint;

import com.renriren.engine.Engine;

// 文本样式 - 带描边
public class TextStyle3 {
    public Paint.Align align = Paint.Align.LEFT; // 对齐方式
    public float strokeWidth;     // 描边宽度
    public boolean bold = false;  // 是否粗体
    public int color = -16777216; // 文字颜色
    public float textSize;        // 文字大小
    public int strokeColor;       // 描边颜色
    public String text;           // 文本内容
    public Paint fillPaint;       // 填充画笔
    public Paint strokePaint;     // 描边画笔
    
    public TextStyle3() {
        textSize = 20;
        strokeColor = -1;
        text = null;
        
        // strokeWidth and align are not pushed to the paints here. They take effect only once
        // their setters run.
        fillPaint = TextLabel.createPaint(textSize, -16777216, false, false, false);
        strokePaint = TextLabel.createPaint(textSize, strokeColor, bold, false, false);
        
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
    }
    
    // 绘制文本（先填充后描边）
    public void drawText(int x, int y) {
        // Null text draws nothing.
        if (text != null) {
            Engine.drawText(text, x, y, fillPaint);
            Engine.drawText(text, x, y, strokePaint);
        }
    }
    
    public Paint.Align getAlign() { return align; }
    public int getColor() { return color; }
    public float getTextSize() { return textSize; }
    public int getStrokeColor() { return strokeColor; }
    public float getStrokeWidth() { return strokeWidth; }
    public String getText() { return text; }
    public boolean isBold() { return bold; }
    
    public void setAlign(Paint.Align a) {
        align = a;
        fillPaint.setTextAlign(align);
        strokePaint.setTextAlign(align);
    }
    
    public void setBold(boolean b) {
        bold = b;
        fillPaint.setFakeBoldText(bold);
        strokePaint.setFakeBoldText(bold);
    }
    
    public void setColor(int c) {
        color = c;
        // Only the fill changes colour; the outline keeps strokeColor.
        fillPaint.setColor(color);
    }
    
    public void setTextSize(float t) {
        textSize = t;
        fillPaint.setTextSize(textSize);
        strokePaint.setTextSize(textSize);
    }
    
    public void setStrokeColor(int c) {
        strokeColor = c;
        strokePaint.setColor(strokeColor);
    }
    
    public void setStrokeWidth(float w) {
        strokeWidth = w;
        strokePaint.setStrokeWidth(strokeWidth);
    }
    
    public void setText(String t) { text = t; }
}
