/*
 * Robolectric tests with native graphics run the two profile photo upload paths end to end against
 * a stub server started for each test. setUp reuses MyAccountTest.signedIn for the logged-in user
 * and writes a small JPEG into the cache directory. The gallery test copies that file behind a
 * MediaStore row, and the camera test hands its path to the capture screen. Both tests tap the
 * words shown on screen through UserTouch, wait for the screen to finish, and share
 * assertUploaded, which compares the server's stored bytes with the file and checks the result
 * code, the preference and the toast.
 */
package com.raldeto.webshop.feature.myaccount;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.raldeto.webshop.R;
import com.raldeto.webshop.testing.AndroidKeyStoreStandIn;
import com.raldeto.webshop.testing.Backend;
import com.raldeto.webshop.testing.UserTouch;
import com.raldeto.webshop.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import webshop.stub.StubServer;

/** Gallery and camera photo upload against the stub server, tapping the words a user sees. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfilePhotoUploadTest {

    private StubServer server;
    private JsonObject user;
    private final Application app = RuntimeEnvironment.getApplication();
    private File photo;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = Backend.start();
        user = MyAccountTest.signedIn(server, app);
        // The same file is the source for each test and the reference that assertUploaded compares
        // byte for byte.
        photo = new File(app.getCacheDir(), "IMG_0001.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xFF2E7D32); // a green picture, to see where it shows
            picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop(server);
    }

    /**
     * Takes the address the server wrote into the shared user record, looks up the stored bytes
     * under it, and requires them to equal the JPEG file exactly, with the same address saved in
     * preferences.
     */
    private void assertUploaded(Activity screen) throws Exception {
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String url = user.get("profile_image").getAsString();
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.profileImages.get(url)); // the picture as taken, byte for byte
        assertEquals(url, PreferenceUtil.getProfileImageUrl(app));
        assertEquals(app.getString(R.string.profile_image_upload_success), MyAccountTest.toastText());
    }

    /** With the media permission, the one picture of the device gallery is picked and becomes the profile photo. */
    @Test
    public void galleryPhotoIsUploaded() throws Exception {
        // The read permission is granted before the gallery screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ContentValues picture = new ContentValues(); // a picture in the device's gallery
        picture.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_0001.jpg");
        picture.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");
        picture.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        picture.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        // insert creates only the media row; its DATA column gives a file path, and the photo is
        // copied there so the row points at real image bytes.
        android.net.Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
        try (android.database.Cursor row = app.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            File file = new File(row.getString(0));
            // mkdirs creates the folder for that path, and Files.copy without a replace option
            // fails if the target file already exists.
            file.getParentFile().mkdirs();
            Files.copy(photo.toPath(), file.toPath());
        }
        Intent intent = new Intent(app, GalleryAccountActivity.class).putExtra("ACC_GALLERY", "NAV_TO_GALLERY_FROM_ACC");
        GalleryAccountActivity activity = Robolectric.buildActivity(GalleryAccountActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.gridview_gallery);
        // The grid is awaited until its adapter holds exactly the one inserted picture.
        Backend.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        // Laying out gives the views their sizes, which the 90-pixel thumbnail check and the tap
        // need.
        UserTouch.layout(activity);
        android.view.View thumb = grid.getChildAt(0).findViewById(R.id.thumbImage);
        assertTrue("the picture is big enough to tap", thumb.getWidth() >= 90 && thumb.getHeight() >= 90);
        UserTouch.png(activity, "gallery-grid");
        UserTouch.tap(activity, thumb); // the user taps the picture itself
        UserTouch.tap(activity, app.getString(R.string.photo_use));
        android.widget.ImageView picked = activity.findViewById(R.id.iv_photo_upload_user);
        Backend.await(() -> picked.getDrawable() != null);
        UserTouch.layout(activity);
        assertTrue("the picked picture shows large", picked.isShown() && picked.getWidth() >= 400 && picked.getHeight() >= 300);
        UserTouch.png(activity, "gallery-picked");
        UserTouch.tap(activity, app.getString(R.string.photo_upload));
        // The upload ends with the screen finishing, after which assertUploaded expects RESULT_OK.
        Backend.await(activity::isFinishing);
        assertUploaded(activity);
    }

    /**
     * The captured picture is uploaded as the profile photo. Robolectric has no camera frames, so the
     * picture the camera's image reader would hand over is given to the screen as that reader does.
     */
    @Test
    public void cameraPhotoIsUploaded() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraCaptureActivity activity = Robolectric.buildActivity(CameraCaptureActivity.class).setup().get();
        // processTheCapturedImage receives the file path directly, after which the use-photo panel
        // must be visible before the tap.
        activity.processTheCapturedImage(photo.getAbsolutePath());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.rlayout_camera_use_photo).getVisibility());
        UserTouch.png(activity, "camera-photo");
        UserTouch.tap(activity, app.getString(R.string.photo_use));
        Backend.await(activity::isFinishing);
        assertUploaded(activity);
    }
}
