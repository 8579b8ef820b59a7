/*
 * Screen that lists every image path the MediaStore reports in a three-column grid, with a banner
 * ad. onCreate sets up the toolbar, ad and RecyclerView, then starts LoadImagesTask. That task
 * queries the paths on a background thread into the shared imagePaths field. Back on the main
 * thread, it wraps the paths in an ImageGridAdapter. Until that task finishes, the RecyclerView
 * has no adapter and shows nothing.
 */
package com.elnedor.photocollage.mbd_activitiesMine;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.elnedor.photocollage.R;

import java.util.ArrayList;

public class Gallery extends AppCompatActivity {

    AdView adView;
    private RecyclerView recyclerView;
    ArrayList<String> imagePaths;
    ImageGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        Toolbar toolbar = findViewById(R.id.toolbar3);
        this.setSupportActionBar(toolbar);

        // Set up the home button of the support action bar
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        adView = findViewById(R.id.adView_banner1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        recyclerView = findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);

        int largePadding = getResources().getDimensionPixelSize(R.dimen.spacing);
        recyclerView.addItemDecoration(new ItemSpacingDecoration(largePadding));

        // Three columns; setHasFixedSize above tells the RecyclerView its own size does not depend
        // on the adapter's contents.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        // Started last, after the layout manager is attached, so the adapter set in onPostExecute
        // can lay out at once.
        new LoadImagesTask().execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Up closes this screen rather than navigating to a declared parent.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the file path column of every row in the external images collection, in the
     * provider's default order. Any RuntimeException, including the NullPointerException from a
     * null cursor or a SecurityException, ends the scan early. In that case the method returns
     * what was collected so far, which may be an empty list but never null.
     */
    public static ArrayList<String> loadImagePaths(Activity activity) {
        ArrayList<String> imagePaths = new ArrayList<>();
        Cursor cursor = null;

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        try {
            cursor = activity.getContentResolver().query(uri, projection, null, null, null);
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

            while (cursor.moveToNext()) {
                imagePaths.add(cursor.getString(dataColumn));
            }
        } catch (RuntimeException ex) {
            // Query failures are ignored
        } finally {
            // cursor is still null when query itself threw, hence the guard before closing.
            if (cursor != null) {
                cursor.close();
            }
        }

        return imagePaths;
    }

    private class LoadImagesTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Written on the background thread; AsyncTask guarantees this write is visible when
            // onPostExecute reads the field on the main thread.
            imagePaths = loadImagePaths(Gallery.this);

            Log.e("imageData: ", String.valueOf(imagePaths.size()));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread, so attaching the adapter here is allowed; imagePaths is
            // non-null because loadImagePaths always returns a list.
            adapter = new ImageGridAdapter(imagePaths, Gallery.this);
            recyclerView.setAdapter(adapter);
        }
    }


}
