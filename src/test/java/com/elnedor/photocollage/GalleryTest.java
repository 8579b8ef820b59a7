package com.elnedor.photocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnedor.photocollage.mbd_activitiesMine.Gallery;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

public class GalleryTest extends AppTest {

    @Test
    public void showsDeviceImagesInGridAndUpCloses() throws Exception {
        mediaImage("red", RED);
        mediaImage("blue", BLUE);
        Gallery gallery = start(Gallery.class, null);
        RecyclerView recycler = gallery.findViewById(R.id.recycler);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 320, 480);
        assertEquals(2, recycler.getChildCount());
        assertEquals(RED, pixel(recycler, 0));
        assertEquals(BLUE, pixel(recycler, 1));

        gallery.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(gallery.isFinishing());
    }

    private static int pixel(RecyclerView recycler, int cell) {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) recycler.getChildAt(cell)).getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
