/*
 * Drives NoteDetail and PictureDetail through picture attachment, with the test answering for the
 * picker, the camera and the media store. mediaPicture writes a real PNG and its media-store row
 * through MediaStoreProvider, which setup registers under "media" before the app starts. The tests
 * answer the activities started for a result by hand and then read the note's Gallery adapter, the
 * thumbnail files and PictureDetail's image. Each test owns one NoteDetail controller, and the
 * observer test steps its lifecycle explicitly. idle() after each result lets queued main-looper
 * work finish before the assertions.
 */
package com.selrerel.notes;

import static com.selrerel.notes.Screens.assertManagedCursorsOpen;
import static com.selrerel.notes.Screens.idle;
import static com.selrerel.notes.Screens.insertNote;
import static com.selrerel.notes.Screens.next;
import static com.selrerel.notes.Screens.startApp;
import static com.selrerel.notes.Screens.values;
import static com.selrerel.notes.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrerel.notes.db.Note.Notes;
import com.selrerel.notes.db.PicturesContentObserver;
import com.selrerel.notes.utils.Preferences;
import com.selrerel.notes.utils.ScrollImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import host.MediaStoreProvider;

/**
 * A note's pictures: attached from the gallery picker or the camera (the test plays those apps and
 * the media store), shown in the note's gallery, and PictureDetail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // picture files decoded as the device does
public class PicturesTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final ContentResolver cr = context.getContentResolver();
	private ActivityController<NoteDetail> note;
	private long noteId;

	@Before
	public void openANote() {
		// Registered before startApp, so the app's queries against the "media" authority reach a
		// provider from the very first screen.
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		// startApp also makes AsyncTasks run in place, so picture loading finishes within the call
		// that triggers it.
		startApp();
		ContentValues v = values("title", "Holiday");
		v.put("category_id", 1);
		noteId = insertNote(v);
		// view(noteId) is the ACTION_VIEW intent on the note's URI, which is how the lists open a
		// note.
		note = Robolectric.buildActivity(NoteDetail.class, view(noteId)).setup();
		idle();
	}

	@Test
	public void attachmentPopupOffersCommentGalleryAndCamera() {
		ViewGroup popup = (ViewGroup) attachmentPopup();
		// The order matters: the other helpers click Gallery and Camera by position, as children 1
		// and 2.
		assertEquals(3, popup.getChildCount());
		assertEquals("Comment", ((TextView) popup.getChildAt(0)).getText().toString());
		assertEquals("Gallery", ((TextView) popup.getChildAt(1)).getText().toString());
		assertEquals("Camera", ((TextView) popup.getChildAt(2)).getText().toString());
	}

	@Test
	public void aGalleryPictureShowsAsThumbnail() throws Exception {
		long id = mediaPicture(640, 480);
		// The pictures frame starts hidden and becomes visible only once the note has a picture.
		assertEquals(View.GONE, note.get().findViewById(R.id.PicturesFrameLayoutNoteDetail).getVisibility());
		pickFromGallery(id);
		assertEquals(View.VISIBLE, note.get().findViewById(R.id.PicturesFrameLayoutNoteDetail).getVisibility());
		// Cross-multiplying checks the aspect ratio without assuming a thumbnail size. A 160x120
		// thumbnail gives 640*120 = 76800 = 480*160, while a placeholder of other proportions
		// fails.
		assertEquals(640 * thumbnail(0).getHeight(), 480 * thumbnail(0).getWidth()); // the picture, not the placeholder
		// The cached thumbnail is named after the media-store id, under the app's root directory.
		assertTrue(new File(Preferences.GetRootDirectory(context) + ".thumbnails/" + id + ".jpg").isFile());
	}

	@Test
	public void theCamerasPictureIsAttached() throws Exception {
		((ViewGroup) attachmentPopup()).getChildAt(2).performClick();
		// The camera intent is recorded rather than run, so the test can play the camera.
		IntentForResult camera = shadowOf(note.get()).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// the camera writes its picture where asked and answers without data
		try (OutputStream out = cr.openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
			writePicture(out, 400, 300);
		}
		// The result carries no data, so the app has to find the picture at the output it asked
		// for.
		shadowOf(note.get()).receiveResult(camera.intent, Activity.RESULT_OK, null);
		idle();
		assertEquals(1, galleryCount());
		assertEquals(400 * thumbnail(0).getHeight(), 300 * thumbnail(0).getWidth()); // the picture, not the placeholder
	}

	@Test
	public void tappingAThumbnailOpensThatPicture() throws Exception {
		long id = mediaPicture(640, 480);
		pickFromGallery(id);
		PictureDetail detail = tapThumbnail();
		// The picture id travels to PictureDetail as a string extra.
		assertEquals(String.valueOf(id), detail.getIntent().getStringExtra("pictureId"));
		// PictureDetail shows the full 640-pixel picture, not the thumbnail.
		assertEquals(640, picture(detail).getWidth());
	}

	@Test
	public void thePictureScreenManagesNoCursorItClosed() throws Exception {
		pickFromGallery(mediaPicture(640, 480));
		// Opening PictureDetail is enough to create whatever cursors it manages.
		assertManagedCursorsOpen(tapThumbnail());
	}

	@Test
	public void theNoteManagesNoCursorItClosed() throws Exception {
		pickFromGallery(mediaPicture(640, 480));
		// Calling thumbnail(0) makes the adapter query the media store, so those cursors exist
		// before the check.
		thumbnail(0); // made from the media store, not yet cached
		assertManagedCursorsOpen(note.get());
	}

	@Test
	public void eachNoteWatchesItsPicturesOnlyWhileShown() {
		// The count includes only PicturesContentObserver instances registered on this note's
		// pictures URI.
		assertEquals(1, picturesObservers(noteId));
		// The following steps replay the platform's order when one screen opens another: pause the
		// first, set up the second, stop the first. On back: pause the second, restart and resume
		// the first, stop and destroy the second.
		long other = insertNote(values("title", "Beach")); // opened from this note, e.g. as a related note
		note.pause();
		ActivityController<NoteDetail> second = Robolectric.buildActivity(NoteDetail.class, view(other)).setup();
		note.stop();
		// Once stopped, the first note no longer watches its pictures, while the shown note does.
		assertEquals(0, picturesObservers(noteId));
		assertEquals(1, picturesObservers(other));
		second.pause(); // back
		note.restart().resume();
		second.stop().destroy();
		// After returning, the first note watches again, and the destroyed one has left nothing
		// registered.
		assertEquals(1, picturesObservers(noteId));
		assertEquals(0, picturesObservers(other));
	}

	@Test
	public void zoomChangesTheSizeWithinItsBounds() throws Exception {
		pickFromGallery(mediaPicture(640, 480));
		PictureDetail detail = tapThumbnail();
		View zoomIn = detail.findViewById(R.id.ZoominButtonPictureDetail);
		View zoomOut = detail.findViewById(R.id.ZoomoutButtonPictureDetail);
		zoomIn.performClick();
		// One zoom-in adds 100 to the width and keeps the 4:3 shape: 640+100 = 740, and
		// 740*480/640 = 555.
		assertEquals(740, picture(detail).getWidth());
		assertEquals(555, picture(detail).getHeight());
		for (int i = 0; i < 6; i++) {
			zoomIn.performClick();
		}
		// Seven steps would reach 1340, but the width stops at 1140, that is 640 + 500.
		assertEquals(1140, picture(detail).getWidth()); // at most +500
		for (int i = 0; i < 12; i++) {
			zoomOut.performClick();
		}
		// Twelve steps down from 1140 would pass far below 140; the width stops at 640 - 500.
		assertEquals(140, picture(detail).getWidth()); // at least -500
	}

	@Test
	public void zoomOutOfASmallPictureStopsWhileItHasAWidth() throws Exception {
		pickFromGallery(mediaPicture(300, 200));
		PictureDetail detail = tapThumbnail();
		for (int i = 0; i < 6; i++) {
			detail.findViewById(R.id.ZoomoutButtonPictureDetail).performClick();
		}
		// From 300 the steps give 200, then 100. The next step would reach 0, so the width stays
		// at 100. The height is 100*200/300 = 66.67, shown as 67.
		assertEquals(100, picture(detail).getWidth()); // no crash at 0 wide, no mirrored picture below
		assertEquals(67, picture(detail).getHeight());
	}

	@Test
	public void rotateLeadsToTheUpgradeScreenWithTheFreeKey() throws Exception {
		pickFromGallery(mediaPicture(640, 480));
		PictureDetail detail = tapThumbnail();
		// Child 2 of the action bar is the rotate item, found by position.
		detail.getGDActionBar().getChildAt(2).performClick(); // rotate
		ViewGroup popup = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		popup.getChildAt(1).performClick(); // turn right
		assertEquals(UpgradeToProVersionActivity.class.getName(),
				next(detail).getComponent().getClassName());
		// The rotation is not applied: the width is still the original 640.
		assertEquals(640, picture(detail).getWidth());
	}

	@Test
	public void removeAsksThenTheGalleryNoLongerShowsThePicture() throws Exception {
		pickFromGallery(mediaPicture(640, 480));
		PictureDetail detail = tapThumbnail();
		// tapThumbnail only peeked at this intent. Taking it off the queue here lets
		// PictureDetail's result be delivered to NoteDetail later.
		IntentForResult opened = shadowOf(note.get()).getNextStartedActivityForResult();
		detail.getGDActionBar().getChildAt(3).performClick(); // trashcan
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(context.getString(R.string.RemovePictureDialogMessage), shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(detail.isFinishing());
		// The provider no longer lists any picture for this note.
		try (Cursor c = cr.query(Uri.withAppendedPath(Notes.NOTE_PICTURES_URI, String.valueOf(noteId)), null, null, null, null)) {
			assertEquals(0, c.getCount());
		}
		// Delivers PictureDetail's result code and intent to NoteDetail, as the platform does when
		// PictureDetail finishes.
		shadowOf(note.get()).receiveResult(opened.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
		idle();
		assertEquals(0, galleryCount());
		assertEquals(View.GONE, note.get().findViewById(R.id.PicturesFrameLayoutNoteDetail).getVisibility());
	}

	@Test
	public void aPictureTheMediaStoreDoesNotKnowShowsNoPreview() throws Exception {
		// The fresh media store has no row 999, so both the thumbnail and the full picture fall
		// back to the no-preview drawable.
		pickFromGallery(999);
		Bitmap noPreview = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.no_preview_available)).getBitmap();
		assertEquals(noPreview.getWidth(), thumbnail(0).getWidth());
		// sameAs compares pixels as well as size, so a different image of the same width fails.
		assertTrue(noPreview.sameAs(thumbnail(0)));
		assertTrue(noPreview.sameAs(picture(tapThumbnail())));
	}

	// --- the user's and the device's steps

	private View attachmentPopup() {
		// Child 2 of the action bar is the attachment item. Its popup is the latest popup window
		// of the application.
		note.get().getGDActionBar().getChildAt(2).performClick(); // the attachment item
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** The user picks "Gallery"; the picker answers with the picture's media store URI. */
	private void pickFromGallery(long mediaId) {
		((ViewGroup) attachmentPopup()).getChildAt(1).performClick();
		IntentForResult pick = shadowOf(note.get()).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// The picker must be asked for external images, the same URI the answer below is built on.
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
		shadowOf(note.get()).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId)));
		idle();
	}

	private PictureDetail tapThumbnail() {
		Gallery gallery = note.get().findViewById(R.id.PicturesGalleryNoteDetail);
		// Builds the view for position 0 from the adapter and clicks it, which runs the gallery's
		// item listener.
		View item = gallery.getAdapter().getView(0, null, gallery);
		gallery.performItemClick(item, 0, 0);
		// Peeking leaves the intent queued, so the remove test can still take it.
		Intent open = shadowOf(note.get()).peekNextStartedActivityForResult().intent;
		assertEquals(PictureDetail.class.getName(), open.getComponent().getClassName());
		return Robolectric.buildActivity(PictureDetail.class, open).setup().get();
	}

	/** A real image file and its media store row, as the device's gallery holds them. */
	private long mediaPicture(int width, int height) throws IOException {
		// The file name comes from the width, so two pictures of the same width in one test would
		// share a file.
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "p" + width + ".png");
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			writePicture(out, width, height);
		}
		ContentValues v = new ContentValues();
		v.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
		v.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
		v.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		v.put(MediaStore.Images.Media.SIZE, file.length());
		// The id is the last segment of the URI the provider returns.
		return ContentUris.parseId(cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v));
	}

	private static void writePicture(OutputStream out, int width, int height) {
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		b.eraseColor(0xff336699);
		// PNG is lossless, so the decoded picture keeps the exact size and pixels that were
		// written.
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
	}

	// --- what the screens show

	private int galleryCount() {
		return ((Gallery) note.get().findViewById(R.id.PicturesGalleryNoteDetail)).getCount();
	}

	private Bitmap thumbnail(int position) {
		Gallery gallery = note.get().findViewById(R.id.PicturesGalleryNoteDetail);
		// A fresh view from the adapter shows what the gallery would draw at that position.
		ImageView view = (ImageView) gallery.getAdapter().getView(position, null, gallery);
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	private long picturesObservers(long id) {
		Uri pictures = Uri.withAppendedPath(Notes.NOTE_PICTURES_URI, String.valueOf(id));
		// The filter excludes other observers on the same URI, such as ones that cursors register.
		return shadowOf(cr).getContentObservers(pictures).stream().filter(o -> o instanceof PicturesContentObserver).count();
	}

	private static Bitmap picture(PictureDetail detail) {
		LinearLayout frame = detail.findViewById(R.id.PictureLinearLayoutPictureDetail);
		// The picture sits in the frame's first child.
		return ((ScrollImageView) frame.getChildAt(0)).getImage();
	}
}
