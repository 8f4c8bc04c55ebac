/*
 * Draws a divider drawable below each visible RecyclerView child. getItemOffsets reserves a gap
 * under every item equal to the drawable's intrinsic height, and onDraw then paints the drawable
 * into that gap, child by child.
 */
package d.f.a.e.main.filelist;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xunda.pdf.tool.R;

import app.log.AppUtils;

public class FileDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Loaded once per decoration; its intrinsic height sets both the reserved gap and the painted
     * strip, so the two stay the same size.
     */
    public Drawable mDrawable =  AppUtils.getDrawable(R.drawable.divider_recycler);

    @Override
    public void getItemOffsets(Rect output,View view,RecyclerView parent,RecyclerView.State state){
        output.set(0,0,0,mDrawable.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int right=parent.getWidth()-parent.getPaddingRight();
        int childSize=parent.getChildCount();
        for(int i=0;i<childSize;i++){
            final View child=parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts at the child's bottom edge plus its bottom margin; e.g. bottom 200,
            // margin 4 and a drawable 2 high give a strip from 204 to 206.
            int top=child.getBottom()+layoutParams.bottomMargin;
            int bottom=top+mDrawable.getIntrinsicHeight();
            // Horizontally the strip runs from the child's left padding value to the child's width
            // minus its right padding.
            mDrawable.setBounds(child.getPaddingLeft(),top,child.getWidth()-child.getPaddingRight(),bottom);
            mDrawable.draw(c);
        }
    }
}
