/*
 * Runs the home screen of a photo editing app. Each button opens a gallery picker fragment in one
 * of three modes, launches the camera, starts an image pick for the mirror editor, shares a store
 * link, or opens the privacy page or a gallery screen. Features that touch storage or the camera
 * first ask for runtime permissions. When a request is needed, the work resumes in
 * onRequestPermissionsResult, keyed by a per-feature request code. Camera and picker results
 * return through onActivityResult: the camera's output file is recovered from the imageUri field,
 * and a pick goes to the ImageHandler, whose selection listener leads to the mirror screen. Banner
 * and native ads load in onCreate, and the banner follows the activity's resume, pause and
 * destroy.
 */
package com.elnedor.photocollage.mbd_activitiesMine;

import android.Manifest;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.elnedor.photocollage.R;
import com.elnedor.photocollage.ads.AdManager;
import com.elnedor.photocollage.imaging.ImageUtils;
import com.elnedor.photocollage.picker.ImageHandler;
import com.elnedor.photocollage.mbd_collagelibrary.CollageFragmentFactory;
import com.elnedor.photocollage.mbd_collagelibrary.mbd_CollageActivity;
import com.elnedor.photocollage.mbd_gallerylib.GalleryFragment;
import com.elnedor.photocollage.mbd_nativetemplates.TemplateView;
import com.elnedor.photocollage.utils.AppConfig;
import com.elnedor.photocollage.utils.SizeUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class mbd_MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Path of the file the camera writes to. It is set just before the capture intent starts and
     * read back in onActivityResult under the key file_uri after a rebuild.
     */
    Uri imageUri;
    /**
     * Request code for the capture intent. onActivityResult tests it before looking at resultCode,
     * so every outcome under it gets a toast.
     */
    int cameraRequestCode = 100;
    /**
     * The only type createImageFile turns into a file; any other value makes it return null.
     */
    int captureType = 1;
    /**
     * Request code used by the mirror button's picker and by its permission follow-up. Results
     * under it reach ImageHandler only on RESULT_OK.
     */
    int galleryRequestCode = 3;
    /**
     * The five permission request codes are distinct, so onRequestPermissionsResult can tell which
     * feature asked and resume it. Each request helper passes exactly one of them.
     */
    int galleryPermissionCode = 11;
    int singleEditorPermissionCode = 22;
    int scrapbookPermissionCode = 33;
    int cameraPermissionCode = 44;
    int mirrorPermissionCode = 55;

    Button galleryButton;
    Button privacyButton;
    Button cameraButton;
    Button singleEditorButton;
    Button collageButton;
    Button scrapbookButton;
    Button mirrorButton;
    Button shareButton;

    /**
     * Holds the last fragment made by openCollageFragment. onBackPressed finds the fragment
     * through the factory rather than through this field.
     */
    GalleryFragment collageFragment;
    /**
     * Created in onCreate, before any tap can be dispatched, so onActivityResult and
     * handleSelectedImage can read it. Its imagePath is the selected image's path.
     */
    ImageHandler imageHandler;

    private AdView facebookAdView;

    /**
     * Non-null only after loadBannerAd has run, which is why the lifecycle overrides check it for
     * null.
     */
    private com.google.android.gms.ads.AdView adMobView;
    LinearLayout adsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        adsLayout = findViewById(R.id.linearAds);


        MobileAds.initialize(this, getResources().getString(R.string.adds_app_id));
        // The native ad request is built and sent before the network and AppConfig checks below,
        // so it does not depend on them. When an ad arrives, the template view is looked up, given
        // the ad and made visible.
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.nativeId));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Show the ad.
                TemplateView template = findViewById(R.id.my_template);
                template.setNativeAd(unifiedNativeAd);
                template.setVisibility(View.VISIBLE);
            }
        });
        AdLoader adLoader = builder.build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
        MobileAds.initialize(this, getString(R.string.adds_app_id));

        // load ads
        if (isNetworkAvailable()) {
            if (AppConfig.adsEnabled) {
                if (AppConfig.adNetwork.equals("admob")) {
                    // Failures while loading the banner are printed and swallowed, so they cannot
                    // stop onCreate before the buttons are wired.
                    try {
                        loadBannerAd();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    adsLayout.setVisibility(View.GONE);
                }
            }
        }


        initViews();

        imageHandler = new ImageHandler(this);
        // This listener is the route from a finished image selection to handleSelectedImage, and
        // from there to the mirror screen.
        imageHandler.setImageSelectionListener(new ImageHandler.ImageSelectionListener() {
            @Override
            public void onImageSelected() {
                handleSelectedImage();
            }
        });
    }


    /**
     * Loads the AdMob banner from the layout, and also loads the Facebook banner if that field has
     * been assigned. Called only from onCreate, under the checks there.
     */
    private void loadBannerAd() {
        adMobView = findViewById(R.id.adView_banner1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobView.loadAd(adRequest);
        if (facebookAdView != null) {
            facebookAdView.loadAd();
        }
    }

    /**
     * Lists the missing permissions for the camera, WRITE_EXTERNAL_STORAGE first and then CAMERA.
     * It returns true when nothing is missing, so the caller can act at once. Otherwise it starts
     * the system request under cameraPermissionCode and returns false; the caller must stop,
     * because onRequestPermissionsResult carries the work on. For example, with write granted and
     * camera denied, the request holds only CAMERA.
     */
    private boolean requestCapturePermissions() {

        int cameraPermission = ContextCompat.checkSelfPermission(mbd_MainActivity.this, Manifest.permission.CAMERA);
        int writePermission = ContextCompat.checkSelfPermission(mbd_MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), cameraPermissionCode);
            return false;
        }
        return true;
    }
    /**
     * Same pattern for the plain collage, but it checks three permissions in the order write,
     * camera, read and reports under galleryPermissionCode. If only read is missing,
     * permissions[0] in the result is READ_EXTERNAL_STORAGE.
     */
    private boolean requestGalleryPermissions() {

        int cameraPermission = ContextCompat.checkSelfPermission(mbd_MainActivity.this, Manifest.permission.CAMERA);
        int writePermission = ContextCompat.checkSelfPermission(mbd_MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(mbd_MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), galleryPermissionCode);
            return false;
        }
        return true;
    }
    /**
     * Checks write, then camera, and reports under mirrorPermissionCode. The mirror button opens
     * the picker itself only when this returns true.
     */
    private boolean requestMirrorPermissions() {

        int cameraPermission = ContextCompat.checkSelfPermission(mbd_MainActivity.this, Manifest.permission.CAMERA);
        int writePermission = ContextCompat.checkSelfPermission(mbd_MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), mirrorPermissionCode);
            return false;
        }
        return true;
    }
    /**
     * Checks write, then camera, for the frame collage mode, under scrapbookPermissionCode.
     */
    private boolean requestScrapbookPermissions() {

        int cameraPermission = ContextCompat.checkSelfPermission(mbd_MainActivity.this, Manifest.permission.CAMERA);
        int writePermission = ContextCompat.checkSelfPermission(mbd_MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), scrapbookPermissionCode);
            return false;
        }
        return true;
    }
    /**
     * Checks write, then camera, for the single editor mode, under singleEditorPermissionCode.
     */
    private boolean requestSingleEditorPermissions() {

        int cameraPermission = ContextCompat.checkSelfPermission(mbd_MainActivity.this, Manifest.permission.CAMERA);
        int writePermission = ContextCompat.checkSelfPermission(mbd_MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), singleEditorPermissionCode);
            return false;
        }
        return true;
    }
    /**
     * Hands ad display to the AdManager singleton. The three fragment modes call it on the tap
     * itself, before their posted runnable runs.
     */
    private void showInterstitialAd() {
        AdManager adManager = AdManager.getInstance();
        adManager.showAd();
    }


    /**
     * Runs when ImageHandler reports a selection. It builds a File from the handler's imagePath
     * and computes the same size limit startMirrorActivity uses, then opens the mirror editor with
     * that path.
     */
    private void handleSelectedImage() {



        File imageFile = new File(imageHandler.imagePath);
        int maxSize = SizeUtils.getMaxImageSize(this, 1, 1500);
        ImageUtils.getImageSize(imageFile, maxSize);
        startMirrorActivity();

    }

    /**
     * Looks up the buttons and attaches listeners. The six feature buttons share this activity's
     * onClick, which compares views. The privacy and gallery buttons get their own listeners, so
     * onClick never receives them.
     */
    private void initViews() {

        galleryButton = findViewById(R.id.gallery);
        privacyButton = findViewById(R.id.privacy);
        singleEditorButton = findViewById(R.id.layout_single_editor);
        cameraButton = findViewById(R.id.camera);
        collageButton = findViewById(R.id.layout_collage);
        mirrorButton = findViewById(R.id.layout_mirror);
        scrapbookButton = findViewById(R.id.layout_scrapbook);

        shareButton = findViewById(R.id.imageShareApp);

        singleEditorButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        collageButton.setOnClickListener(this);
        mirrorButton.setOnClickListener(this);
        scrapbookButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);


        privacyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the privacy page in whichever app handles ACTION_VIEW for a web address.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/home"));
                startActivity(browserIntent);
            }
        });
        galleryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // showAdAndStart receives the gallery intent; this handler never calls
                // startActivity itself.
                AdManager adManager = AdManager.getInstance();
                Intent galleryIntent = new Intent(getApplicationContext(), Gallery.class);
                adManager.showAdAndStart(galleryIntent);
            }
        });

    }


    /**
     * Reports whether a default network is connected or connecting. getActiveNetworkInfo returns
     * null when no network is active, and the NullPointerException that follows is caught. So no
     * network reads as false, as does any other failure.
     */
    private boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            return connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Starts the mirror editor with three extras: the selected path, isSession set to false, and
     * MAX_SIZE from SizeUtils called with 1 and 1500. SizeUtils.prepareForNewActivity runs just
     * before the launch.
     */
    private void startMirrorActivity() {
        int maxSize = SizeUtils.getMaxImageSize(this, 1, 1500);
        Intent mirrorIntent = new Intent(getApplicationContext(), mbd_MirrorNewActivity.class);
        mirrorIntent.putExtra("selectedImagePath", imageHandler.imagePath);
        mirrorIntent.putExtra("isSession", false);
        mirrorIntent.putExtra("MAX_SIZE", maxSize);
        SizeUtils.prepareForNewActivity(this);
        startActivity(mirrorIntent);

    }

    /**
     * Builds, but does not create, a JPEG path in a fixed folder at the root of external storage,
     * making the folder if it is absent. A failed mkdirs is only logged, and the path is still
     * returned. The name is IMG_ plus a 15-character stamp (8 date digits, an underscore and 6
     * time digits), so two captures in the same second get the same name.
     */
    public File createImageFile(int type) {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                + File.separator + "TollCulator");
        boolean isDirectoryCreated = mediaStorageDir.exists();

        if (!mediaStorageDir.exists()) {
            isDirectoryCreated = mediaStorageDir.mkdirs();
        }

        Log.d("DirectoryCreated", (isDirectoryCreated) ? "true" : "false");

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        File mediaFile;

        if (type == captureType) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        } else {
            return null;
        }

        return mediaFile;
    }

    /**
     * Wraps the file as a file-scheme Uri. Callers read its path back with getPath() and give the
     * camera a FileProvider URI for the same file.
     */
    public Uri createImageUri(int type) {
        return Uri.fromFile(createImageFile(type));
    }

    /**
     * Returns true when at least one activity can take the intent. MATCH_DEFAULT_ONLY limits the
     * query to activities with the default category, which startActivity requires for implicit
     * intents.
     */
    public boolean canHandleIntent(Intent intent) {
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resInfo.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Creates a new gallery fragment in gallery_fragment_container and sets its mode flags.
     * Callers pass (false,false,false) for collage, (true,false,false) for the single editor and
     * (false,true,false) for the frame mode. Every call here passes false for the camera flag.
     * Only non-frame modes get DEFAULT_SELECTION_LIMIT; the frame mode keeps the fragment's own
     * limit.
     */
    public void openCollageFragment(boolean isSingleEditor, boolean isFrameCollage, boolean isSingleEditorCamera) {
        collageFragment = CollageFragmentFactory.createGalleryFragment(this, R.id.gallery_fragment_container, null, true, null);
        collageFragment.setSingleEditor(isSingleEditor);
        collageFragment.setFrameCollage(isFrameCollage);
        collageFragment.setSingleEditorCamera(isSingleEditorCamera);

        if (!isFrameCollage) {
            collageFragment.setSelectionLimit(GalleryFragment.DEFAULT_SELECTION_LIMIT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // The NullPointerException catch covers a null imageUri in the camera branch, when it was
        // neither set nor restored.
        try {

            // The camera code is tested before resultCode, so each of its three outcomes gets a
            // toast. Other request codes are handled only on RESULT_OK; any other combination is
            // ignored.
            if (requestCode == cameraRequestCode) {
                if (resultCode == RESULT_OK) {
                    Toast.makeText(this, "Image Saved Successfully", Toast.LENGTH_SHORT).show();

                    Intent editorIntent = new Intent(this, mbd_CollageActivity.class);
                    System.out.println("CAMERA IMAGE PATH" + imageUri.getPath());
                    // The editor receives the plain file path from the stored file Uri, not the
                    // content URI the camera wrote through.
                    editorIntent.putExtra("selected_image_path", imageUri.getPath());
                    startActivity(editorIntent);

                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "User cancelled image capture", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode == RESULT_OK) {

                if (requestCode == galleryRequestCode) {
                    try {
                        // Any failure while the handler reads the picked image shows the
                        // image-not-found message instead of ending the activity.
                        imageHandler.handleResult(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, getString(R.string.error_img_not_found), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // A visible gallery fragment consumes the back press. A fragment that exists but is hidden
        // does not, and the exit dialog shows instead.
        GalleryFragment fragment = CollageFragmentFactory.findGalleryFragment(this);
        if (fragment != null) {
            if (fragment.isVisible()) {
                fragment.onBackPressed();
                return;
            }
        }
        ExitDialog dialog = new ExitDialog(this);
        dialog.show();
        // The window layout is set after show(), making the dialog span the screen width and wrap
        // its content height.
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onClick(View v) {

        // Each if below tests its own button separately, with no else between them. The share
        // button is matched by id, the others by view identity.
        if (v.getId() == R.id.imageShareApp) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The shared text is the app name followed directly by the store address built from
            // this package's name.
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "https://play.google.com/store/apps/details?id=" + getPackageName());
            shareIntent.setType("text/plain");
            if (canHandleIntent(shareIntent)) {
                startActivity(shareIntent);
            } else {
                Toast.makeText(this, "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
            }

        }
        if (collageButton == v) {

            // The 10 ms post moves the work to a later main-thread turn. So showInterstitialAd,
            // called after the post here, still runs first, as it does in the two blocks below
            // that call it before posting.
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {

                            // Below Android 6.0, permissions are granted at install, so the
                            // fragment opens at once. From 6.0 on it opens now only if every
                            // permission is held; otherwise onRequestPermissionsResult opens it.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                openCollageFragment(false, false, false);
                            } else {

                                if (requestGalleryPermissions()) {
                                    openCollageFragment(false, false, false);
                                }

                            }

                        }
                    },
                    10);

            showInterstitialAd();
        }


        if (singleEditorButton == v) {
            showInterstitialAd();
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                openCollageFragment(true, false, false);
                            } else {


                                if (requestSingleEditorPermissions()) {
                                    openCollageFragment(true, false, false);
                                }

                            }

                        }
                    },
                    10);
        }


        if (scrapbookButton == v) {
            showInterstitialAd();
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                openCollageFragment(false, true, false);
                            } else {

                                if (requestScrapbookPermissions()) {
                                    openCollageFragment(false, true, false);
                                }

                            }

                        }
                    },
                    10);

        }


        // The camera tap shows no interstitial. The capture intent is built only when capture
        // permissions are held; otherwise the runnable returns and the permission result starts
        // the camera.
        if (cameraButton == v) {

            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            Intent intent;

                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            } else {

                                if (requestCapturePermissions()) {
                                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                } else {
                                    return;
                                }

                            }

                            // The output file's URI is kept in a field, not a local variable, because
                            // the camera result carries no path. onSaveInstanceState stores it so it
                            // survives a rebuild of the activity while the camera app is in front.
                            // The camera itself gets a FileProvider content URI for that file.
                            imageUri = createImageUri(captureType);

                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mbd_MainActivity.this, getPackageName() + ".fileprovider", new File(imageUri.getPath())));

                            // The result arrives in onActivityResult under cameraRequestCode.
                            startActivityForResult(intent, cameraRequestCode);


                        }
                    },
                    10);

        }

        // Unlike the other features, the mirror pick runs on the tap itself, with no delay and no
        // interstitial. The return below leaves opening the picker to onRequestPermissionsResult.
        if (mirrorButton == v) {


            Intent intent;

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                intent = new Intent();
            } else {

                if (requestMirrorPermissions()) {
                    intent = new Intent();
                } else {
                    return;
                }
            }

            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // The chooser lets the user pick which app supplies the image. The result comes back
            // under galleryRequestCode and goes to imageHandler.
            startActivityForResult(Intent.createChooser(intent,
                    "Select Picture"), galleryRequestCode);

        }


    }

    @Override
    protected void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        // Restores the camera file Uri. The framework calls this before it delivers a pending
        // onActivityResult, so after a rebuild the camera branch sees the saved value.
        imageUri = savedState.getParcelable("file_uri");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // When no capture has started, null is stored and restores as null.
        outState.putParcelable("file_uri", imageUri);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Intent intent;
        Toast toast;

        // Permissions are re-checked with checkSelfPermission rather than grantResults. The camera
        // needs every permission it asked for; the other jobs re-check only permissions[0]. The
        // request helpers add WRITE_EXTERNAL_STORAGE first, so permissions[0] is the write
        // permission whenever it was missing, and CAMERA only when write was already granted. An
        // empty permissions array, as when the dialog is interrupted, matches no branch and ends
        // in the final return.
        if (permissions.length > 0 && requestCode == galleryPermissionCode) {

            int grantResult = ContextCompat.checkSelfPermission(this, permissions[0]);

            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                toast = Toast.makeText(mbd_MainActivity.this, "Permission denied", Toast.LENGTH_SHORT);
            } else {
                // Opens the collage mode that the tap deferred while permission was pending.
                openCollageFragment(false, false, false);
                toast = Toast.makeText(mbd_MainActivity.this, "Permission granted", Toast.LENGTH_SHORT);
            }

        } else if (permissions.length > 0 && requestCode == singleEditorPermissionCode) {

            int grantResult = ContextCompat.checkSelfPermission(this, permissions[0]);

            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                toast = Toast.makeText(mbd_MainActivity.this, "Permission denied", Toast.LENGTH_SHORT);
            } else {
                openCollageFragment(true, false, false);
                toast = Toast.makeText(mbd_MainActivity.this, "Permission granted", Toast.LENGTH_SHORT);
            }


        } else if (permissions.length > 0 && requestCode == scrapbookPermissionCode) {

            int grantResult = ContextCompat.checkSelfPermission(this, permissions[0]);

            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                toast = Toast.makeText(mbd_MainActivity.this, "Permission denied", Toast.LENGTH_SHORT);
            } else {
                openCollageFragment(false, true, false);
                toast = Toast.makeText(mbd_MainActivity.this, "Permission granted", Toast.LENGTH_SHORT);
            }


        } else if (permissions.length > 0 && requestCode == cameraPermissionCode) {

            // Starts from granted and switches to denied if any requested permission is still
            // missing. For example, with write granted and camera missing, the result is denied.
            int grantResult = PackageManager.PERMISSION_GRANTED;
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    grantResult = PackageManager.PERMISSION_DENIED;
                }
            }

            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                toast = Toast.makeText(mbd_MainActivity.this, "Permission denied", Toast.LENGTH_SHORT);
            } else {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Repeats the camera button's setup: a new file Uri in the field, a FileProvider
                // URI as EXTRA_OUTPUT, and the result under cameraRequestCode.
                imageUri = createImageUri(captureType);

                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(imageUri.getPath())));

                startActivityForResult(intent, cameraRequestCode);
                toast = Toast.makeText(mbd_MainActivity.this, "Permission granted", Toast.LENGTH_SHORT);
            }


        } else if (permissions.length > 0 && requestCode == mirrorPermissionCode) {

            int grantResult = ContextCompat.checkSelfPermission(this, permissions[0]);

            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                toast = Toast.makeText(mbd_MainActivity.this, "Permission denied", Toast.LENGTH_SHORT);
            } else {
                // Opens the same picker as the mirror button, under galleryRequestCode, so the
                // pick reaches imageHandler.
                Intent pickIntent = new Intent();
                pickIntent.setType("image/*");
                pickIntent.setAction(Intent.ACTION_GET_CONTENT);
                Intent chooserIntent = Intent.createChooser(pickIntent, "Select Picture");
                startActivityForResult(chooserIntent, galleryRequestCode);
                toast = Toast.makeText(mbd_MainActivity.this, "Permission granted", Toast.LENGTH_SHORT);
            }
        } else {
            return;
        }
        // Each branch above assigns toast on both its paths, so reaching this line always shows
        // the granted or denied message.
        toast.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Lifecycle calls go only to the AdMob banner, and only once loadBannerAd has set it.
        if (adMobView != null) {
            adMobView.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner pauses before super.onPause runs.
        if (adMobView != null) {
            adMobView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy tears the activity down.
        if (adMobView != null) {
            adMobView.destroy();
        }
        super.onDestroy();
    }

}
