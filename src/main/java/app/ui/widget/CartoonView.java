/*
 * Displays the picture entries of a zip archive one page at a time, either fitted to the screen or
 * at actual size with dragging. Setting a path lists the entries and decodes the current page, and
 * onDraw renders the whole screen into a new bitmap on each invalidate. Touches take two paths:
 * onTouchEvent turns pages on a swipe and pans, while the installed click listener chooses between
 * an edge-tap page turn and a zoom toggle. All of these share pageIndex, currentBitmap, scale, the
 * offsets and lastTouch, and the click paths need a touch to have set lastTouch first.
 */
package app.ui.widget;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Shows one page at a time from an archive. A scale below 1 (-1) means fit to screen, which
 * getBitmap works out on each draw, and 1 means actual size.
 */
public class CartoonView extends View {
    public Context mContext = null;
    public ArrayList<ZipEntry> entries = null;
    public ZipFile zipFile = null;
    /**
     * Index into entries; each page step and each reload clamps it to 0..size-1.
     */
    public int pageIndex = 0;
    public Bitmap currentBitmap = null;
    public Paint paint = new Paint();
    /**
     * startX and endX hold the x of the last DOWN and UP, and are compared only on UP to tell a
     * swipe from a tap.
     */
    public float scale = -1, startX, endX;
    /**
     * width and height are the display size taken at construction; offsetX and offsetY place the
     * page's top-left corner on screen.
     */
    public int width, height, offsetX = 0, offsetY = 0;
    public String packagePath = "", packageType = "";
    /**
     * The previous touch event, replaced after every event; turnPage and toggleZoom read its
     * position.
     */
    public TouchPoint lastTouch = null;

    public CartoonView(Context context, String cartoonPackagePath) {
        super(context);
        this.mContext = context;
        setCartoonPackagePath(cartoonPackagePath);
        // The context must be an Activity, because its window manager supplies the screen size.
        // Loading runs before width and height are set, and decoding does not use them.
        width = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
        height = ((Activity) mContext).getWindowManager().getDefaultDisplay().getHeight();
        setOnClickListener(new ToggleClickListener(this));
    }

    /**
     * Runs on DelayedToggleThread after a click that no second click followed, hence
     * postInvalidate, and it decodes on that thread. In fit mode a tap within 40 px of the left
     * edge goes back and one within 40 px of the right edge goes forward, clamped at the ends; a
     * tap elsewhere decodes the same page again. At actual size it does nothing.
     */
    public static void turnPage(CartoonView cartoonView) {
        if(cartoonView.scale != 1) {
            if(cartoonView.lastTouch.x <= 40) {
                --cartoonView.pageIndex;
                if(cartoonView.pageIndex < 0) cartoonView.pageIndex = 0;
            } else if (cartoonView.lastTouch.x >= (cartoonView.width - 40)) {
                ++cartoonView.pageIndex;
                if(cartoonView.pageIndex >= cartoonView.entries.size()) cartoonView.pageIndex = cartoonView.entries.size() - 1;
            }
            cartoonView.currentBitmap = cartoonView.decodePage(cartoonView.pageIndex);
            cartoonView.postInvalidate();
        }
    }

    /**
     * Switches fit mode to actual size with the tapped spot centred, or switches back to fit. It
     * repeats getBitmap's fit factor to map the tap back to page pixels: on a 1080x1920 screen a
     * 2000x3000 page fits at 0.54, a tap at (540, 960) maps to (1000, 1777.8), and the offsets
     * become -460 and -817.
     */
    public static void toggleZoom(CartoonView cartoonView) {
        if(cartoonView.scale < 1) {
            cartoonView.scale = 1;
            float scaleX;

            scaleX = ((float)cartoonView.height)/cartoonView.currentBitmap.getHeight();
            if(cartoonView.currentBitmap.getWidth() * scaleX > cartoonView.width) scaleX = ((float)cartoonView.width)/cartoonView.currentBitmap.getWidth();

            float pointX, pointY;
            pointX = cartoonView.lastTouch.x/scaleX;
            pointY = cartoonView.lastTouch.getY()/scaleX;

            cartoonView.offsetX = ((int)(cartoonView.width/2 - pointX));
            cartoonView.offsetY = ((int)(cartoonView.height/2 - pointY));
            // Moves nothing but clamps the new offsets to pan's limits; a page smaller than the
            // screen ends up at 0, 0.
            cartoonView.pan(0, 0);
        } else {
            // No offsets are needed here, because getBitmap recomputes them on the next draw.
            cartoonView.scale = -1.0f;
        }
        cartoonView.invalidate();
    }

    /**
     * Paints a new screen-sized ARGB bitmap black, so any area the page does not cover stays
     * black. In fit mode it overwrites offsetX and offsetY with centring values, and toggleZoom
     * replaces them when it enters actual size.
     */
    private Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        if(scale < 1.0f) {
            Log.d("dzl_py=", "" + offsetY);
            // Fit to height unless that overflows the width. For example, a 1080x1920 screen and
            // an 800x1000 page give 1.92, then 1.35, so dw=1080, dh=1350, offsetX=0, offsetY=285.
            // The fit factor stays local: scale keeps meaning fit mode, even when a small page is
            // scaled up.
            float fit = ((float)height)/currentBitmap.getHeight();
            if(currentBitmap.getWidth() * fit > width) fit = ((float)width)/currentBitmap.getWidth();
            int dw = (int)(currentBitmap.getWidth() * fit);
            int dh = (int)(currentBitmap.getHeight() * fit);

            this.offsetX = (this.width - dw)/2;
            this.offsetY = (this.height - dh)/2;
            Matrix matrix = new Matrix();
            matrix.postScale(fit, fit);
            // A scaled copy is made on every draw; passing true filters the resize.
            Bitmap newBitmap = Bitmap.createBitmap(this.currentBitmap, 0, 0, this.currentBitmap.getWidth(),
                    this.currentBitmap.getHeight(), matrix, true);
            canvas.drawBitmap(newBitmap, offsetX, offsetY/2, paint);
        } else {
            // At actual size the decoded page is drawn unscaled at the panned offsets.
            canvas.drawBitmap(this.currentBitmap, this.offsetX, offsetY/2, paint);
        }
        return bitmap;
    }

    private void setPackageType(String type) {
        this.packageType = type;
    }

    /**
     * Treats every non-directory entry, in the archive's own order, as a page, then decodes the
     * current page. Only the ZIP type opens a new ZipFile here; for the MCP type the zipFile
     * already held is listed. An IllegalArgumentException from here reaches the callers of
     * setCartoonPackagePath, the constructor included.
     */
    public void loadEntries() {
        if(!getPackageType().equals("MCP")) {
            if(getPackageType().equals("ZIP")) {
                try {
                    zipFile = new ZipFile(getCartoonPackagePath());
                } catch (IOException e) {
                    e.printStackTrace();
                    // Not an archive that opens: there is no page to show.
                    throw new IllegalArgumentException(e);
                }
            }
        }
        Enumeration<? extends ZipEntry> files = zipFile.entries();
        entries = new ArrayList<ZipEntry>();
        while(files.hasMoreElements()){
            ZipEntry entry = files.nextElement();
            if(!entry.isDirectory()) {
                entries.add(entry);
            }
        }
        // A new archive with fewer pages shows its last page. One with no page, or whose page is
        // not a picture, has nothing to show.
        if(pageIndex >= entries.size()) pageIndex = entries.size() - 1;
        // Cleared first so that decodePage's fallback to the page on screen cannot bring back a
        // page from the previous archive.
        currentBitmap = null;
        if(pageIndex >= 0) currentBitmap = decodePage(pageIndex);
        if(currentBitmap == null) throw new IllegalArgumentException(getCartoonPackagePath());
    }

    /**
     * Writes the page on screen through MediaStore as a JPEG at quality 90, named after its
     * archive entry. From Android 10 (Q) the row gets a relative path under DCIM; older versions
     * get an absolute path in the public Pictures folder. With no pages it does nothing, and an
     * exception at any step is caught and the save stops.
     */
    public void saveImage() {
        if(this.entries.size() > 0){
            String saveFileName = this.entries.get(pageIndex).getName();
            try
            {
                ContentResolver resolver = this.mContext.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, saveFileName);//设置保存的文件名
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");//设置保存的路径
                }else{
                    values.put(MediaStore.Images.Media.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + saveFileName);
                }
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");//设置文件类型为image/JPEG
                Uri url = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);//EXTERNAL_CONTENT_URI代表外部存储器，该值不变
                if (url != null)
                {
                    OutputStream os = resolver.openOutputStream(url);
                    if (os != null)
                    {
                        this.currentBitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                        os.flush();
                        os.close();
                    }
                }
            } catch (Exception e) {
            }


        }

    }

    /**
     * Adds a drag delta and clamps each offset first to screen-minus-page size, then to 0, so the
     * page leaves no gap at its right or bottom edge; a width of 1080 and a page width of 2000
     * allow -920 to 0. When the page is smaller than the screen the first bound is above 0, so the
     * second clamp wins and the offset ends at 0.
     */
    public final void pan(float x, float y) {
        offsetX += x;
        offsetX = offsetX < (width-currentBitmap.getWidth())? (width-currentBitmap.getWidth()):offsetX;
        offsetX = offsetX > 0? 0:offsetX;

        offsetY += y;
        offsetY = offsetY < (height-currentBitmap.getHeight())? (height-currentBitmap.getHeight()):offsetY;
        offsetY = offsetY > 0? 0:offsetY;
    }

    public String getCartoonPackagePath() {
        return this.packagePath;
    }

    /**
     * Only a lowercase .mcp suffix gives the MCP type; any other path counts as ZIP. The archive
     * reloads at once while pageIndex and scale carry over.
     */
    public void setCartoonPackagePath(String cartoonPackagePath) {
        this.packagePath = cartoonPackagePath;
        if(cartoonPackagePath.endsWith(".mcp")) {
            setPackageType("MCP");
        } else {
            setPackageType("ZIP");
        }
        loadEntries();
    }

    public String getPackageType() {
        return this.packageType;
    }


    /**
     * An entry that does not decode (not a picture, or its read fails) keeps the page shown now.
     */
    public final Bitmap decodePage(int index) {
        Bitmap bitmap = null;
        try {
            bitmap = new BitmapDrawable(zipFile.getInputStream(entries.get(index))).getBitmap();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap != null ? bitmap : currentBitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rendered screen bitmap is drawn at the origin, so it covers the whole view.
        canvas.drawBitmap(getBitmap(), 0, 0, paint);
    }

    /**
     * A snapshot of one event's position and action, so the next event can be compared with it.
     */
    private class TouchPoint {

        public float x, y;
        public int action;
        public TouchPoint(MotionEvent event) {
            this.x = event.getX();
            this.y = event.getY();
            this.action = event.getAction();
        }
        public float getY() {
            return this.y;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if(scale == 1.0f) {
                    if(lastTouch != null) {
                        // Panning starts only from the second MOVE, since the delta needs an
                        // earlier MOVE point; the distance from DOWN to the first MOVE is dropped.
                        if(lastTouch.action == MotionEvent.ACTION_MOVE) {
                            pan(event.getX() - lastTouch.x, event.getY() - lastTouch.y);
                            invalidate();
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                endX=event.getX();
                if(scale != 1.0f && endX != startX) {
                    // In fit mode a swipe, from its DOWN to this UP, steps one page; a tap does not.
                    float distance = endX - startX;
                    Log.d("onTouchEvent=", "" + distance);
                    // A leftward swipe (startX 500, endX 200, distance -300) moves to the next
                    // page and a rightward one to the previous page, clamped at the ends.
                    if (distance < 0) {
                        pageIndex++;
                        if (pageIndex >= entries.size()) pageIndex = entries.size() - 1;
                    } else {
                        pageIndex--;
                        if (pageIndex < 0) pageIndex = 0;
                    }
                    currentBitmap =decodePage(pageIndex);
                    postInvalidate();
                }
                break;
        }
        lastTouch = new TouchPoint(event);
        return super.onTouchEvent(event);
    }
}
