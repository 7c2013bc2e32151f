/*
 * Draws a polyline over the layout's children by joining screen points in the order they were
 * added, in blue at a 7-pixel stroke width. Points build up through setCoordinateOnScreen.
 * setIsClearPaint(true) empties the list and switches onDraw to drawing nothing, while false
 * switches it back to drawing segments.
 */
package com.syvatix.rent.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class MapDrawerLayout extends FrameLayout {
  public Paint paint;
  /**
   * While true, onDraw skips the lines entirely; points added in this mode are kept and appear
   * once the mode is turned off.
   */
  public boolean clearMode;
  public ArrayList<ScreenPoint> points;

  public MapDrawerLayout(Context context) {
    super(context);
    initPaint();
    points = new ArrayList<>();
  }

  public MapDrawerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaint();
    points = new ArrayList<>();
  }

  public void initPaint() {
    Paint paint = new Paint();
    paint.setColor(Color.BLUE);
    paint.setStrokeWidth(7f);
    setPaint(paint);
  }

  public void setPaint(Paint paint) {
    this.paint = paint;
  }

  public void setIsClearPaint(boolean clearMode){
    this.clearMode = clearMode;
    if(clearMode){
      // Only turning clear mode on discards points; turning it off leaves the list as it is.
      points.clear();
    }
  }

  public void setCoordinateOnScreen(float x, float y) {
    ScreenPoint point = new ScreenPoint(x, y);
    points.add(point);
  }

  // Each consecutive pair of points becomes one segment: x0, y0, x1, y1.
  private  float[]getPoints(){
    if(points.size() < 2){
      return new float[0];
    }

    // n points make n - 1 segments of four floats each. For example, three points give 8 floats:
    // p0 to p1, then p1 to p2.
    float[] lines = new float[4 * (points.size() - 1)];
    for (int i = 0; i < points.size() - 1; i++) {
      ScreenPoint pointA = points.get(i);
      ScreenPoint pointB = points.get(i + 1);

      int index = i*4;
      lines[index] = pointA.getX();
      lines[index + 1] = pointA.getY();
      lines[index + 2] = pointB.getX();
      lines[index + 3] = pointB.getY();
    }

    return lines;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if(clearMode){
      // Transparent is drawn in place of the segments, so the layout shows no lines in this mode.
      canvas.drawColor(Color.TRANSPARENT);
    }else {
      canvas.drawLines(getPoints(), paint);
    }
  }

  public class ScreenPoint {
    public float x;
    public float y;

    public ScreenPoint(float x, float y){
      this.x = x;
      this.y = y;
    }

    public float getX() {
      return x;
    }

    public float getY() {
      return y;
    }
  }
}
