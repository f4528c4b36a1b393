/*
 * Text view that paints a corner ribbon label over its text, delegating every label property to
 * one CornerRibbon instance. The label getters and setters only forward to that drawer under
 * different names, and each setter passes this view along with the value.
 */
package com.apps.wd.k_addict.util;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.CornerRibbon;

public class LabelTextView
        extends AppCompatTextView {
    
public CornerRibbon labelDrawer;

/**
 * Chains to the three-argument constructor with a default style attribute of 0.
 */
public LabelTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
}

public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The drawer receives the same attributes and style attribute as the view, and exists before
    // any label method can run.
    labelDrawer = new CornerRibbon(context, attrs, defStyleAttr);
}

public int getLabelBackgroundColor() {
    return labelDrawer.getBackgroundColor();
}

/**
 * Label names map to drawer names: distance is ribbon size, height is ribbon thickness,
 * orientation is position, and enable is visibility.
 */
public int getLabelDistance() {
    return labelDrawer.getRibbonSize();
}

public int getLabelHeight() {
    return labelDrawer.getRibbonThickness();
}

public int getLabelOrientation() {
    return labelDrawer.getPosition();
}

public String getLabelText() {
    return labelDrawer.getText();
}

public int getLabelTextColor() {
    return labelDrawer.getTextColor();
}

public int getLabelTextSize() {
    return labelDrawer.getTextSize();
}

public int getLabelTextStyle() {
    return labelDrawer.getTextStyle();
}

/**
 * Draws the text first and the ribbon afterwards, so the ribbon sits on top, sized from the
 * measured width and height.
 */
@Override
public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    labelDrawer.draw(canvas, getMeasuredWidth(), getMeasuredHeight());
}

public void setLabelBackgroundColor(int labelBackgroundColor) {
    labelDrawer.setBackgroundColor(this, labelBackgroundColor);
}

public void setLabelDistance(int labelDistance) {
    labelDrawer.setRibbonSize(this, labelDistance);
}

public void setLabelEnable(boolean labelEnable) {
    labelDrawer.setVisible(this, labelEnable);
}

public void setLabelHeight(int labelHeight) {
    labelDrawer.setRibbonThickness(this, labelHeight);
}

public void setLabelOrientation(int labelOrientation) {
    labelDrawer.setPosition(this, labelOrientation);
}

public void setLabelText(String labelText) {
    labelDrawer.setText(this, labelText);
}

public void setLabelTextColor(int labelTextColor) {
    labelDrawer.setTextColor(this, labelTextColor);
}

public void setLabelTextSize(int labelTextSize) {
    labelDrawer.setTextSize(this, labelTextSize);
}

public void setLabelTextStyle(int labelTextStyle) {
    labelDrawer.setTextStyle(this, labelTextStyle);
}
}
