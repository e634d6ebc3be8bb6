package com.milenex.match.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

/**
 * Line beside the "no more" text at the end of the poem pager: it runs down at x = point.y and bows
 * towards x = point.x at half height; remve moves it while the last page is dragged.
 */
public class LineView extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();
    private Point point;

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Default shape: the ends sit at x = 13 dp and the line bows to 10 dp. At density 2 that
        // is Point(20, 26).
        point = new Point((int) (10 * density), (int) (13 * density));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(0xFFCCCCCC);
    }

    /**
     * Takes the point as given and redraws.
     */
    public void remve(Point p) {
        point = p;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        // point.y is the x of both ends and point.x is the x of the control point, so the line
        // always runs top to bottom and bows sideways.
        path.moveTo(point.y, 0);
        path.quadTo(point.x, getHeight() / 2, point.y, getHeight());
        canvas.drawPath(path, paint);
    }
}
